/*
 * Waits 500 ms, then sets the given state to true.
 */
package weekly.report.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun SessionCardRevealAction(visibleState: MutableState<Boolean>) {
    delay(500)
    visibleState.value = true
}
