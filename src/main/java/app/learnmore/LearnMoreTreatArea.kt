/*
 * Pairs a treat area's name with an image string, both non-null.
 */
package app.learnmore

data class LearnMoreTreatArea(
    val name: String,
    val image: String
)
