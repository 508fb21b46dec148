/*
 * Maps activation type strings to enum constants.
 */
package com.talratix.guarda.streaks.logic.domain

import kotlinx.serialization.Serializable

@Serializable
enum class StreaksActivationType(val value: String) {
    PHYSICAL("physical"),
    BADGE("badge");

    companion object {
        fun fromValue(stringValue: String): StreaksActivationType {
            // Unknown strings, including other casings such as "Physical", fall back to PHYSICAL
            // instead of throwing.
            return entries.firstOrNull { it.value == stringValue } ?: PHYSICAL
        }
    }
}
