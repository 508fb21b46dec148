/*
 * A titled section with a nullable description and image, plus its items.
 */
package app.learnmore

data class LearnMoreSection(
    val title: String,
    val description: String?,
    val image: String?,
    val items: ArrayList<LearnMoreSectionItem>
)
