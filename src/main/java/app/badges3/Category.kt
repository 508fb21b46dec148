/*
 * Identifies a category by id, name and rank, without holding its badges.
 */
package app.badges3

data class Category(
    val id: Int,
    val name: String,
    val rank: Int
)
