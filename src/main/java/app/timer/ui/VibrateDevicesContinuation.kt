/*
 * Vibrates the view model's wearDevice, suspending until it returns; the timer completion path
 * launches it.
 */
package app.timer.ui

internal suspend fun TimerSessionViewModel.vibrateDevices() {
  wearDevice.vibrate()
}
