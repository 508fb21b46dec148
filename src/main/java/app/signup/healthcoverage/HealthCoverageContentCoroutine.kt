/*
 * Runs a suspend action only while loadingState is true, launching it in the given scope and then
 * clearing the flag.
 */
package app.signup.healthcoverage

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HealthCoverageContentCoroutine(
    private val loadingState: MutableState<Boolean>,
    private val scope: CoroutineScope
) {

    operator fun invoke(action: suspend () -> Unit) {

        if (loadingState.value) {
            scope.launch {
                action()
            }

            // The flag is cleared as soon as launch returns, without waiting for the action, so a
            // repeated call does nothing.
            loadingState.value = false
        }
    }
}
