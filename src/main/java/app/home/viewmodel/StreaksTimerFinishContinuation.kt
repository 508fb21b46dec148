/*
 * Fetches fresh data through imagePreloader, passing no input, and stores it as meResult. The
 * success bar and a section reload follow only when neither the streak-reward nor the streak-lost
 * flag is set.
 */
package app.home.viewmodel

import app.ext.isTrue
import app.result.Result2

internal suspend fun HomeViewModel.streaksTimerFinishContinuation() {
    when (
        val result =
            imagePreloader.execute(data = null)
    ) {
        is Result2.Success -> {
            // meResult is updated before the streak check, so it changes even when the success bar
            // is skipped.
            meResult =
                result.data
            val streaks =
                result.data.streaks
            if (!(streaks?.getShowStreaksRewardEarned()).isTrue() &&
                !(streaks?.getShowStreaksLost()).isTrue()
            ) {
                homeViewState.setShowSuccessBar(showSuccessBar = true)
                getHomeSections()
            }
        }
        else -> Unit
    }
}
