/*
 * Matches a type string exactly and case-sensitively to a constant; null or any other string
 * returns null.
 */
package com.talratix.guarda.badges.logic.badgeslist

enum class BadgeType(val type: String) {
    RENRAVO("renravo");

    companion object {
        fun fromType(typeName: String?) : BadgeType? {
            return BadgeType.entries.firstOrNull { it.type == typeName }
        }
    }
}
