/*
 * One walkthrough step with an identifier, a title, description text and media, which is null when
 * the step has none.
 */
package app.walkthrough2

data class WalkthroughStep(
    val id: String,
    val title: String,
    val description: String,
    val media: Media?
)
