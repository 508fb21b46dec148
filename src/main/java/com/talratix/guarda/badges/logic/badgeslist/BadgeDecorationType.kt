/*
 * Lists badge decoration kinds, each carrying a string equal to its constant name.
 */
package com.talratix.guarda.badges.logic.badgeslist

enum class BadgeDecorationType(val type: String) {
    BADGE_DECORATION_UNSPECIFIED("BADGE_DECORATION_UNSPECIFIED"),
    BADGE_DECORATION_GIFT("BADGE_DECORATION_GIFT")
}
