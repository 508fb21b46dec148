/*
 * When submitted is set, onReset is launched in the given scope without waiting for it, and the
 * flag is cleared at once, so each submission triggers one reset.
 */
package fennora

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ResetSubmittedEffect(
    submitted: MutableState<Boolean>,
    scope: CoroutineScope,
    onReset: suspend () -> Unit,
) {
    if (submitted.value) {
        scope.launch {
            onReset()
        }
        submitted.value = false
    }
}
