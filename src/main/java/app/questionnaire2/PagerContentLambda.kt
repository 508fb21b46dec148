/*
 * Renders one page of the questionnaire pager by choosing between the symptoms-and-fatigue page
 * and the rate-your-experience page. Either page gets the same state and callbacks.
 */
package app.questionnaire2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation
import ratingpage.RateYourExperiencePage
import ratingpage.SymptomsAndFatiguePage

class PagerContentLambda(
    private val uiState: QuestionnaireUiState,
    private val onUpdateQuestionnaireData: (QuestionnaireData) -> Unit,
    private val onUpdateQuestionnaireValidation: (QuestionnaireValidation) -> Unit,
    private val onButtonClick: () -> Unit,
    private val onTryAgainButtonClick: () -> Unit
) {
    @Composable
    operator fun invoke(pagerState: PagerScope, page: Int) {
        // Page 0 shows the symptoms page only for the full questionnaire. A short questionnaire
        // shows the rating page at every index, and so does page 1 of a full one.
        if (page == 0 && !uiState.isShortQuestionnaire) {
            SymptomsAndFatiguePage(
                uiState,
                onUpdateQuestionnaireData,
                onUpdateQuestionnaireValidation,
                onButtonClick,
                onTryAgainButtonClick
            )
        } else {
            RateYourExperiencePage(
                uiState,
                onUpdateQuestionnaireData,
                onUpdateQuestionnaireValidation,
                onButtonClick,
                onTryAgainButtonClick
            )
        }
    }
}
