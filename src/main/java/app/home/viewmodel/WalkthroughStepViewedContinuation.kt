/*
 * Saves a viewed walkthrough step and always counts it as completed by the user, without checking
 * dismissal.
 */
package app.home.viewmodel

import app.walkthrough2.WalkthroughEventData

internal suspend fun HomeViewModel.walkthroughStepViewedContinuation(walkthroughStep: WalkthroughEventData) {
    streakTimeline.saveWalkthroughStep(
        stepId = walkthroughStep.step,
        completedByUser = true,
    )
}
