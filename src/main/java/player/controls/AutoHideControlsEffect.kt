package player.controls

import kotlinx.coroutines.delay

// Hides the controls five seconds after they were shown when auto-hide is on.
suspend fun AutoHideControlsEffect(
  autoHide: Boolean,
  showControlsValue: Function1<Boolean, Unit>
) {
  if (autoHide) {
    // If the calling coroutine is cancelled during this delay, the controls are not hidden.
    delay(5000)
    showControlsValue.invoke(false)
  }
}
