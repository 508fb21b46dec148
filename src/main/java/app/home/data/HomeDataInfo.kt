/*
 * Pairs a section name with an index and an optional order value.
 */
package app.home.data

data class HomeDataInfo(
    val sectionName: String,
    val index: Int,
    val order: Int?
)
