/*
 * Clears focus without forcing it once the visible flag is false, and otherwise does nothing.
 */
package demographics

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ResetStateCoroutine(
  val visibleState: MutableState<Boolean>,
  val listState: FocusManager,
) {

  suspend operator fun invoke() {
    if (!visibleState.value) listState.clearFocus(false)
  }
}
