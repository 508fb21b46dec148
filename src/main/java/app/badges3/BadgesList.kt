/*
 * Wraps an ArrayList of badge categories, so its contents can change after construction.
 */
package app.badges3

import java.util.ArrayList

data class BadgesList(
    val badgesCategoriesList: ArrayList<BadgeCategory>
)
