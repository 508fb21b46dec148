/*
 * Pairs a title with a list of steps of unspecified element type.
 */
package app.sections

data class NextSteps(
    val nextStepsTitle: String,
    val steps: ArrayList<*>
)
