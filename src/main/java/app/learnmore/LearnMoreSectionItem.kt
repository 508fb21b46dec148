/*
 * One item with a required description and an optional, nullable title.
 */
package app.learnmore

data class LearnMoreSectionItem(
    val title: String?,
    val description: String
)
