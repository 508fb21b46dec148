/*
 * Loads the earned streak reward and stores it in streaksInfo only on success; a failure leaves it
 * unchanged.
 */
package app.workout.feedback

import app.result.Result2

internal suspend fun DptFeedbackViewModel.handleNormalSessionInit() {
    val result = getStreaksRewardEarnedUseCase()
    if (result is Result2.Success) {
        streaksInfo = result.data
    }
}
