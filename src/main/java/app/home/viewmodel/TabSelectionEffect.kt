/*
 * Effect that copies the source pager's index into the target pager, then reacts to that tab
 * change. It logs a sub-tab analytics event and may show the error dialog. When both indices are
 * already equal, it does nothing.
 */
package app.home.viewmodel

import androidx.compose.runtime.MutableIntState
import dashboard.home.datafactory.HomeDataUiState
import kotlinx.coroutines.CoroutineScope

internal class TabSelectionEffect(
    private val sourcePager: MutableIntState,
    private val targetPager: MutableIntState,
    private val viewModel: HomeViewModel,
    private val uiState: HomeDataUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sourcePager.intValue != targetPager.intValue) {
            targetPager.intValue = sourcePager.intValue
            // Index 0 maps to body, index 1 to mind, and any other index to an empty tab value.
            // For example, moving from 0 to 1 logs tab=mind.
            val tabKey = when (targetPager.intValue) {
                0 -> {
                    "body"
                }

                1 -> {
                    "mind"
                }

                else -> {
                    ""
                }
            }
            viewModel.homeEvents.analyticsTracker.trackEvent(
                "MA_home_sub_tab",
                "Home",
                mapOf("tab" to tabKey)
            )
            // getOrNull returns null for an index past the list, so a missing entry gives an empty
            // key and no dialog. The dialog needs a mind key and ptoType set to true.
            val tabData = uiState.homeTabDataList.getOrNull(sourcePager.intValue)
            val key = tabData?.key
            if ((key ?: "") == "mind" && viewModel.appPreferences.ptoType) {
                viewModel.showDialog(viewModel.errorDialog)
            }
        } else {
            return
        }
    }
}
