/*
 * Effect that resets the pager to index 0 when the home UI state lists exactly one tab. With zero
 * tabs or several tabs, the pager is left unchanged.
 */
package app.home.viewmodel

import androidx.compose.runtime.MutableIntState
import dashboard.home.datafactory.HomeDataUiState
import kotlinx.coroutines.CoroutineScope

internal class SingleStepEffect(
    private val uiState: HomeDataUiState,
    private val pagerState: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.homeTabDataList.size == 1) {
            pagerState.intValue = 0
        } else {
            return
        }
    }
}
