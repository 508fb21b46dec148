/*
 * Gives three phases lowercase string keys and parses a string back to its phase.
 */
package com.talratix.guarda.member.care.journey.logic.model

enum class DraraRoPhase(val value: String) {
    RELIEVE("relieve"),
    REBUILD("rebuild"),
    RENEW("renew");

    companion object {
        fun fromValue(value: String?): DraraRoPhase? {
            // Lowercasing the input makes matching case-insensitive, because every stored value is
            // lowercase; for example "Rebuild" gives REBUILD, while null or an unknown string
            // gives null.
            val lowercased = value?.lowercase()
            return values().firstOrNull { it.value == lowercased }
        }
    }
}
