/*
 * Scrolls the pager to the second page once the first split page is answered.
 */
package app.questionnaire2

import androidx.compose.foundation.pager.PagerState

suspend fun SplitQuestionnaireEffect(
    uiState: QuestionnaireUiState,
    pagerState: PagerState
) {
    if (uiState.isFirstSplitPageAnswered) {
        pagerState.animateScrollToPage(1)
    }
}
