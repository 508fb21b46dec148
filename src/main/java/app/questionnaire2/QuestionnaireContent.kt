/*
 * Picks what the questionnaire screen shows from the submission status: a loading screen while
 * results are being sent, an error dialog after a failed send, and otherwise the questionnaire
 * itself. The error dialog always offers a retry. It offers continuing without results only after
 * a retry has already been made.
 */
package app.questionnaire2

import com.talratix.guarda.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.content.LoadingScreen
import app.ui.feedback.ChannelConfirm
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation

@Composable
fun QuestionnaireContent(
    modifier: Modifier,
    uiState: QuestionnaireUiState,
    onUpdateQuestionnaireData: (QuestionnaireData) -> Unit,
    onUpdateQuestionnaireValidation: (QuestionnaireValidation) -> Unit,
    onQuestionnaireButtonClick: () -> Unit,
    onPageButtonClick: (() -> Unit)? = null,
    onContinueAnywayButtonClick: () -> Unit,
    onTryAgainButtonClick: () -> Unit,
) {
    // Loading is checked before error, so if both flags are set the loading screen is shown.
    when {
        uiState.isSubmitResultsLoading -> LoadingScreen(
            Modifier.fillMaxSize(),
            2131961869,
            color = LocalColors.current.primary
        )
        uiState.isSubmitResultsError -> ContinueButton(uiState.hasRetryAttempts, onContinueAnywayButtonClick, onTryAgainButtonClick)
        else -> QuestionnaireScreen(
            modifier,
            uiState,
            onUpdateQuestionnaireData,
            onUpdateQuestionnaireValidation,
            onQuestionnaireButtonClick,
            onPageButtonClick
        )
    }
}

@Composable
fun ContinueButton(
    hasRetryAttempts: Boolean,
    onContinueAnywayButtonClick: () -> Unit,
    onTryAgainButtonClick: () -> Unit
) {
    // hasRetryAttempts becomes true only after at least one retry. Before that the negative text
    // is null, and that null is what ChannelConfirm receives.
    val continueAnywayText = if (hasRetryAttempts) {
        stringResource(R.string.common_continue_anyway_button)
    } else {
        null
    }
    // Try again is the positive action and continue anyway is the negative one.
    ChannelConfirm(
        message = stringResource(R.string.questionnaire_error_title),
        title = stringResource(R.string.error_generic_title),
        positiveText = stringResource(R.string.error_connection_try_again_button),
        onPositiveClick = onTryAgainButtonClick,
        negativeText = continueAnywayText,
        onNegativeClick = onContinueAnywayButtonClick
    )
}
