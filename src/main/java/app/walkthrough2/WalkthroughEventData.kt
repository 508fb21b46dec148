/*
 * Payload given to walkthrough callbacks: the current step, its position among all steps, and
 * whether the user dismissed it.
 */
package app.walkthrough2

data class WalkthroughEventData(
    val step: String,
    val stepIndex: Int,
    val stepsCount: Int,
    val allStepsFormatted: String,
    val wasDismissedByUser: Boolean,
)
