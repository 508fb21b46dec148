/*
 * When the visible flag is raised, launches the block in a separate coroutine on the given scope
 * and lowers the flag at once, without waiting, so the block runs alongside the caller.
 */
package demographics

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateTriggerCoroutine(
  val visibleState: MutableState<Boolean>,
  val scope: CoroutineScope,
  val block: suspend () -> Unit,
) {

  // Runs the block once per raised flag, then lowers the flag
  suspend fun run() {
    val state = visibleState
    if (state.value) {
      scope.launch {
        TriggeredBlockCoroutine(block).run()
      }

      state.value = false
    }
  }

  class TriggeredBlockCoroutine(
    val block: suspend () -> Unit,
  ) {

    suspend fun run() {
      block()
    }
  }
}
