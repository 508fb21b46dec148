/*
 * Initializes the view model's wearableConnectionManager, suspending until its init call returns.
 */
package app.timer.ui

internal suspend fun TimerSessionViewModel.setupWearableConnection() {
  wearableConnectionManager.init()
}
