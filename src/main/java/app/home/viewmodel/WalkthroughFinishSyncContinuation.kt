/*
 * Completes the streak repository source, then turns the walkthrough setting off.
 */
package app.home.viewmodel

internal suspend fun HomeViewModel.walkthroughFinishSyncContinuation() {
    streakRepository.source.complete()
    walkthroughPreferences.settings.setWalkthroughEnabled(false)
}
