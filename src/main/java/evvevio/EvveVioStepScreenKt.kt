/*
 * Shows the step flow as a pager whose page count follows the number of step items. Page changes
 * come only from the ui state's step index, and each change scrolls the pager there.
 */
package evvevio

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.navigation2.TutorialScreenContent

@Composable
fun EvveVioStepScreen(
    modifier: Modifier,
    uiState: EvveVioStepsUiState
) {
    val pagerState = rememberPagerState(pageCount = { uiState.introStepsItems.size })

    // Re-launches whenever introStepIndex changes and jumps to that page without animation.
    LaunchedEffect(uiState.introStepIndex) {
        pagerState.scrollToPage(uiState.introStepIndex)
    }

    // Steps are only changed through the ui state, never by swiping.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        userScrollEnabled = false
    ) {
        // The page index is ignored, so every page renders the same uiState, and the passed
        // modifier reaches this content rather than the pager.
        TutorialScreenContent(modifier, uiState)
    }
}
