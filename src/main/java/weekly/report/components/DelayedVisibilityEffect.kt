/*
 * Suspends for 500 ms, then sets the given visibility state to true.
 */
package weekly.report.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedVisibilityEffect(
    visible: MutableState<Boolean>
) {
    delay(500L)
    visible.value = true
}
