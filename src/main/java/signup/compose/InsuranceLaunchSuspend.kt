/*
 * Runs block at most once per visible period. If visibleState is true, it starts block in a new
 * coroutine on scope and sets visibleState to false, so later calls return early until something
 * sets it true again.
 */
package signup.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InsuranceLaunchSuspend(
    private val visibleState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val block: suspend () -> Unit
) {
    suspend fun invoke() {
        if (!visibleState.value) {
            return
        }
        scope.launch(block = InvokeSuspendInner(block))
        visibleState.value = false
    }

    class InvokeSuspendInner(
        private val block: suspend () -> Unit
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            block.invoke()
        }
    }
}
