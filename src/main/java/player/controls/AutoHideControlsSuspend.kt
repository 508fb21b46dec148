package player.controls

import kotlinx.coroutines.delay

// Hides the controls after five seconds while playing.
suspend fun autoHideControlsSuspend(isPlaying: Boolean, onVisibilityChange: (Boolean) -> Unit) {
  // When not playing it returns at once and never calls the callback.
  if (isPlaying) {
    // Cancelling the calling coroutine during this delay means the hide is never sent.
    delay(5000)
    onVisibilityChange(false)
  }
}
