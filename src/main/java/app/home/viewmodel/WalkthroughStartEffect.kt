/*
 * Starts the walkthrough once the home data has finished loading and has at least one step. It
 * shows the hint, resets the step counter to 0, then emits the walkthrough's step event.
 */
package app.home.viewmodel

import app.walkthrough.WalkthroughViewModel
import dashboard.home.datafactory.HomeDataUiState
import kotlinx.coroutines.CoroutineScope

internal class WalkthroughStartEffect(
    private val uiState: HomeDataUiState,
    private val walkthroughState: WalkthroughViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!uiState.isLoading && !uiState.walkthroughSteps.isEmpty()) {
            walkthroughState.hintVisible.value = true
            walkthroughState.stepCount.intValue = 0
            walkthroughState.emitState(false, walkthroughState.walkthroughEvents.step)
        }
    }
}
