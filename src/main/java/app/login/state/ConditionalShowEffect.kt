/*
 * Launches a suspend block in the held scope when the visibility flag is true.
 */
package app.login.state

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConditionalShowEffect(
    private val isVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val launchBlock: suspend () -> Unit
) {
    suspend operator fun invoke(effectScope: CoroutineScope) {
        if (isVisible.value) {
            scope.launch { launchBlock() }
            // Clearing the flag after launching means later calls do nothing until the flag is set
            // true again.
            isVisible.value = false
        }
    }
}
