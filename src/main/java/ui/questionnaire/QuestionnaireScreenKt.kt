package ui.questionnaire

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.questionnaire2.QuestionnaireUiState
import app.ui.dimens11.Dimens
import app.questionnaire2.QuestionnaireContent as QuestionnaireScreenContent
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation

/**
 * Displays the questionnaire screen to the user.
 *
 * @param uiState The current UI state of the questionnaire screen.
 * @param onUpdateQuestionnaireData Callback to handle updates to the questionnaire data.
 * @param onUpdateQuestionnaireValidation Callback to handle updates to the questionnaire validation.
 * @param onQuestionnaireSubmitButtonClick Callback to handle the click of the submit button.
 * @param onContinueAnywayButtonClick Callback to handle the click of the "Continue Anyway" button.
 * @param onTryAgainButtonClick Callback to handle the click of the "Try Again" button.
 */
@Composable
fun QuestionnaireContent(
    uiState: QuestionnaireUiState,
    onUpdateQuestionnaireData: (QuestionnaireData) -> Unit,
    onUpdateQuestionnaireValidation: (QuestionnaireValidation) -> Unit,
    onQuestionnaireSubmitButtonClick: () -> Unit,
    onContinueAnywayButtonClick: () -> Unit,
    onTryAgainButtonClick: () -> Unit,
) {
    // The modifier order matters: the background is drawn before the status bar inset and top
    // padding, so its color also fills the area behind the status bar. The fixed top padding is
    // added below the inset rather than overlapping it.
    val colors = LocalAppColors.current

    QuestionnaireScreenContent(
        modifier = Modifier
            .background(colors.background)
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = Dimens.sizeSixtyFourAlias),
        uiState = uiState,
        onUpdateQuestionnaireData = onUpdateQuestionnaireData,
        onUpdateQuestionnaireValidation = onUpdateQuestionnaireValidation,
        onQuestionnaireButtonClick = onQuestionnaireSubmitButtonClick,
        onContinueAnywayButtonClick = onContinueAnywayButtonClick,
        onTryAgainButtonClick = onTryAgainButtonClick
    )
}
