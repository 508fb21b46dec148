package fennora

import S0.t0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ResetSubmittedEffect(
    submitted: t0_2<Boolean>,
    scope: CoroutineScope,
    onReset: suspend () -> Unit,
) {
    if (submitted.value) {
        scope.launch {
            onReset()
        }
        // Cleared right after launching, without waiting for onReset to finish.
        submitted.value = false
    }
}
