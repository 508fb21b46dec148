/*
 * Difficulty levels, each with a non-null lowercase string value.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
enum class DifficultyType(val value: String) {
    SIMPLIFIED("simplified"),
    NORMAL("normal"),
    AMPLIFIED("amplified"),

    ;
}
