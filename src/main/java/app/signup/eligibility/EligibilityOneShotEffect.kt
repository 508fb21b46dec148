package app.signup.eligibility

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Consumes a pending flag: when set, launches [action] in [scope] and clears the flag.
 */
class EligibilityOneShotEffect(
    private val isPending: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val action: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        val pending = isPending.value
        if (pending) {
            // The action is launched in scope, not effectScope.
            scope.launch(block = EligibilityDelayedContent(action))
            // The flag is cleared right after launching, not when the action finishes, so each set
            // of the flag runs the action only once.
            isPending.value = false
        }
    }

    /**
     * Runs the pending action.
     */
    class EligibilityDelayedContent(
        private val action: suspend () -> Unit,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(effectScope: CoroutineScope) {
            action()
        }
    }
}
