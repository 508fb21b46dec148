/*
 * Groups badges under a category with an id, name and rank; the badge list may be null.
 */
package app.badges3

data class BadgeCategory(
    val id: Int,
    val name: String,
    val rank: Int,
    val badgesList: List<Badge>?
)
