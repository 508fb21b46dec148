/*
 * Copies the home UI state's walkthrough steps into the walkthrough view model's selected steps.
 * It then resets the step counter to 0, so counting starts again from the first copied step.
 */
package app.home.viewmodel

import app.walkthrough.WalkthroughViewModel
import dashboard.home.datafactory.HomeDataUiState
import kotlinx.coroutines.CoroutineScope

internal class WalkthroughStepsEffect(
    private val walkthroughState: WalkthroughViewModel,
    private val uiState: HomeDataUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val walkthroughSteps = uiState.walkthroughSteps
        walkthroughState.selectedSteps.value = walkthroughSteps
        walkthroughState.stepCount.intValue = 0
    }
}
