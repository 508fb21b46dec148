/*
 * Lays out the scrollable body of the change-MFA-method screen: the headings, the e-mail/SMS
 * option list and a confirm button. Tapping an option updates both the local answer state and the
 * view model. The checked item is read back from accountState, so the two must stay in step. The
 * confirm button shows loading while uiState.isSubmitting is true and runs
 * OnConfirmClickReference.
 */
package mfa.change.ui

import com.talratix.guarda.R
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.answer.CustomQuestionAnswerState
import app.ui.auth.MFASetupUi
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.modifier.applyScreenDefaults
import app.ui.resources.ScreenHelper
import mfa.change.ui.ChangeMfaMethodUiState

@Composable
fun ConfirmButtonContent(
    scrollState: ScrollState,
    accountState: CustomQuestionAnswerState,
    setupState: MFASetupUi,
    viewModel: ChangeMfaMethodViewModel,
    uiState: ChangeMfaMethodUiState,
) {
    // The insets and horizontal padding are applied before verticalScroll, so they stay fixed
    // while the content inside scrolls.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .applyScreenDefaults()
            .fillMaxSize()
            .padding(horizontal = Dimens.sizeSixteen)
            .verticalScroll(scrollState),
    ) {
        MfaSetupContent()
        // The checked option comes from accountState, not the view model; both are updated on each
        // tap so the shown choice and the submitted choice agree.
        MfaTypeOptions(
            selectedAnswer = accountState.answerState.value.selectedAnswer,
            answers = setupState.mfaMethodQuestion.answers,
            onAnswerSelected = { answer ->
                accountState.updateAnswer(answer)
                viewModel.selectMfaType(answer)
            },
        )
        // Pushes the confirm button to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        // remember keyed on viewModel keeps one click handler across recompositions and builds a
        // new one only if the view model instance changes.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = ScreenHelper.getStringResource(R.string.reg_confirm),
            isLoading = uiState.isSubmitting,
            onClick = remember(viewModel) { OnConfirmClickReference(viewModel) },
        )
        Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
    }
}
