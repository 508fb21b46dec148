/*
 * Moves the intro forward one step, never past step 3, scrolling to the top first; at step 3 it
 * calls onComplete instead.
 */
package app.mind.screens

import kotlin.math.min

suspend fun advanceIntroProgress(
    progressState: ComposeState,
    onComplete: () -> Unit,
    navigator: ScrollState,
) {
    if (progressState.currentStep() == 3) {
        onComplete()
    } else {
        val min = min(progressState.currentStep() + 1, 3)
        navigator.animateScrollTo(0)
        progressState.animateToStep(min)
    }
}
