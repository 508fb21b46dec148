/*
 * Scrolls to the bottom only when content is hidden.
 */
package login.ui

import androidx.compose.foundation.ScrollState

suspend fun InputCodeScreenSuspendLambda(
  visible: Boolean,
  input: ScrollState
) {
  if (!visible) {
    input.animateScrollTo(value = input.maxValue)
  }
}
