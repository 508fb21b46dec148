/*
 * Coroutine effect that reads the home UI state. When that state asks for the second tab, it moves
 * the pager to index 1 and turns auto-reschedule off. Otherwise it changes nothing.
 */
package app.home.viewmodel

import androidx.compose.runtime.MutableIntState
import dashboard.home.datafactory.HomeDataUiState
import kotlinx.coroutines.CoroutineScope

internal class HomeScreenSetupEffect(
    private val uiState: HomeDataUiState,
    private val pagerState: MutableIntState,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.isToSelectSecondTab) {
            pagerState.intValue = 1
            viewModel.setAutoReschedule(false)
        } else {
            return
        }
    }
}
