/*
 * Turns the one-shot shouldRequestFocus flag, set by the list's footer click, into a scroll to the
 * error.
 */
package enrollment.condition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Side effect handler for condition screen
 */
class ConditionContentEffect(
    private val shouldRequestFocus: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onScrollToError: suspend () -> Unit
) {
    @Composable
    operator fun invoke() {
        LaunchedEffect(shouldRequestFocus.value) {
            if (shouldRequestFocus.value) {
                // The outer scope keeps the scroll alive when the reset below restarts this keyed
                // effect; the reset also rearms the flag for the next true.
                scope.launch { onScrollToError() }
                shouldRequestFocus.value = false
            }
        }
    }
}
