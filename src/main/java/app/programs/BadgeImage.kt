/*
 * Holds a badge's integer id with an optional image URL and optional BadgeResources.
 */
package app.programs

import com.talratix.guarda.badges.logic.badgeslist.BadgeResources

data class BadgeImage(val id: Int, val imageUrl: String?, val badgeResource: BadgeResources?)
