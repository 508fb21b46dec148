/*
 * Launches the suspend action once per raised flag: if the state is true it starts the coroutine,
 * then resets the flag to false.
 */
package app.compose.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchGuardianAction(
    shouldTriggerState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    action: suspend () -> Unit,
) {
    var trigger = shouldTriggerState.value
    if (!trigger) return
    coroutineScope.launch {
        action()
    }
    shouldTriggerState.value = false
}
