/*
 * Pairs a badge type with a token; either may be null.
 */
package app.badges3

import com.talratix.guarda.badges.logic.badgeslist.BadgeType

data class BadgeAction(
    val type: BadgeType?,
    val token: String?
)
