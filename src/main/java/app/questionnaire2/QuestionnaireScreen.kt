/*
 * Shows the questionnaire as a two-page horizontal pager that the user cannot swipe. It moves to
 * the second page only once the state reports the first split page answered. Each page is drawn by
 * Program with the state and every callback.
 */
package app.questionnaire2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.ui.aggregation.Program

@Composable
internal fun Content(
    modifier: Modifier,
    uiState: QuestionnaireUiState,
    onUpdateQuestionnaireData: (data: QuestionnaireData) -> Unit,
    onUpdateQuestionnaireValidation: (validation: QuestionnaireValidation) -> Unit,
    onQuestionnaireButtonClick: () -> Unit,
    onTryAgainButtonClick: () -> Unit,
) {
    val pagerState = rememberPagerState(pageCount = { 2 })

    // Keyed on the flag, so the effect reruns when it changes; null or false leaves the pager
    // where it is.
    LaunchedEffect(uiState.isFirstSplitPageAnswered) {
        if (uiState.isFirstSplitPageAnswered == true) {
            pagerState.animateScrollToPage(1)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        userScrollEnabled = false,
    ) { page ->
        Program(page, uiState, onUpdateQuestionnaireData, onUpdateQuestionnaireValidation, onQuestionnaireButtonClick, onTryAgainButtonClick)
    }
}
