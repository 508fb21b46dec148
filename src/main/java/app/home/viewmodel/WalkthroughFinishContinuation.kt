/*
 * Saves the finished walkthrough step, counting it as completed by the user only when it was not
 * dismissed.
 */
package app.home.viewmodel

import app.walkthrough2.WalkthroughEventData

internal suspend fun HomeViewModel.walkthroughFinishContinuation(walkthroughStep: WalkthroughEventData) {
    streakTimeline.saveWalkthroughStep(
        stepId = walkthroughStep.step,
        completedByUser = !walkthroughStep.wasDismissedByUser,
    )
}
