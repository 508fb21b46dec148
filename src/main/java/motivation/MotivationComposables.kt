/*
 * Compose UI for the motivation screen: MotivationScreen reads the view model's state and wires
 * its handlers into MotivationContent, which shows a skeleton while loading and the reason form
 * otherwise. The form lists reasons, adds a free-text field only for the other-reason choice, and
 * shows at most one error message below. Tapping finish calls submitReason on the view model; the
 * composables keep no state of their own besides focus and scroll.
 */
package motivation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.talratix.guarda.R
import com.talratix.guarda.domain.renvolin.Reason
import app.ui.dimens11.Dimens
import app.ui.exercise.ExerciseLayout
import app.renvolin.RenvoLinComponents
import shimmer.shimmer
import shimmer.skeletonList

@Composable
fun ReasonsSection(
    uiState: BririRoMotivationUiState,
    onAnswerChecked: (Reason) -> Unit,
    onFreeTextAnswer: (String) -> Unit,
) {
    // The focus manager is read once so the branch below can clear it and the free-text field can
    // use it.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.contentPadding),
    ) {
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        RenvoLinComponents.renvoLinTitle("sword_go_why_text")
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        RenvoLinComponents.renvoLinList(
            uiState.reasons,
            uiState.selectedReason,
            uiState.hasEmptyFieldsError,
            "sword_go_why_reason_%1d",
            onAnswerChecked,
        )
        // This key must match the one checked on submit; only the other-reason choice reveals the
        // free-text field.
        if (uiState.selectedReason?.key == "sword_go_answer_other_reason") {
            Spacer(modifier = Modifier.height(Dimens.contentPadding))
            RenvoLinComponents.renvoLinOtherText(
                uiState.freeText,
                uiState.hasEmptyOtherReasonFreeTextError,
                focusManager,
                onFreeTextAnswer,
            )
        } else {
            // Any other choice drops focus left in the text field; this runs on each recomposition
            // while that branch is taken.
            focusManager.clearFocus()
        }
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // The free-text error wins if both flags are true; with neither set the badge gets null.
        RenvoLinComponents.reasonNumberBadge(
            if (uiState.hasEmptyOtherReasonFreeTextError) R.string.merge_nile_check_option_text_reason_error
            else if (uiState.hasEmptyFieldsError) R.string.merge_nile_check_bottom_text_reasons_error
            else null
        )
        Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
    }
}

@Composable
fun MotivationContent(
    modifier: Modifier,
    uiState: BririRoMotivationUiState,
    onAnswerChecked: (Reason) -> Unit,
    onFreeTextAnswer: (String) -> Unit,
    onStartSession: () -> Unit,
) {
    Column(modifier = modifier) {
        // While loading, the form and its finish button are not shown, so nothing can be
        // submitted.
        if (uiState.isLoading) {
            MotivationLoadingIndicator()
        } else {
            ExerciseLayout.Content(
                onFinishTap = { onStartSession() },
            ) {
                ReasonsSection(
                    uiState = uiState,
                    onAnswerChecked = onAnswerChecked,
                    onFreeTextAnswer = onFreeTextAnswer,
                )
            }
        }
    }
}

@Composable
fun MotivationScreen(modifier: Modifier, viewModel: MotivationViewModel) {
    val uiState = viewModel.state.value
    MotivationContent(
        modifier = modifier,
        uiState = uiState,
        onAnswerChecked = viewModel::onAnswerChecked,
        onFreeTextAnswer = viewModel::onFreeTextAnswer,
        onStartSession = viewModel::submitReason,
    )
}

@Composable
fun MotivationLoadingIndicator() {
    Column(modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding)) {
        Spacer(modifier = Modifier.height(Dimens.contentPadding))
        shimmer(content = {})
        Spacer(modifier = Modifier.height(Dimens.loadingSpacing))
        // Four skeleton rows stand in for the reason list until loading ends.
        skeletonList(count = 4, item = {})
    }
}
