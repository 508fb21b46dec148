/*
 * Waits one second, then sets the given boolean state to true.
 */
package solvofen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class RevealAfterDelay(val label: MutableState<Boolean>) {

    suspend fun invokeSuspend() {
        delay(1000L)
        label.value = true
    }
}
