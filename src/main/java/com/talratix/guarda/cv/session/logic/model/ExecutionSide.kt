/*
 * Sides an exercise is performed on; every constant supplies a lowercase value.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
enum class ExecutionSide(val value: String? = null) {
    LEFT("left"),
    RIGHT("right"),
    BOTH("both"),

    ;
}
