/*
 * Draws one enrollment step in Compose and connects it to the enrollment flow. ZalmeZaScreen
 * resolves the step view model when none is passed, binds it to the EnrollmentViewModel and starts
 * navigation observing. Toast, error and step-state changes reach the enrollment view model
 * through effects keyed on those values. The screen then shows exactly one view, in a fixed order:
 * loading, error with retry, the question content, or a button back to the hub.
 */
@file:JvmName("ZalmeZaScreenKt")

package app.enrollment.zalmeza

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import androidx.compose.foundation.layout.Arrangement
import app.triage.model.Answer
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.answer.rememberCustomQuestionAnswerState
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.error.ErrorScreen
import app.ui.question.QuestionContent
import loading.FullScreenLoading
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
internal fun ZalmeZaContent(
    modifier: Modifier,
    isSubmitting: Boolean,
    uiModel: ZalmeZaUiState,
    onItemClick: (Answer) -> Unit,
    onSubmit: () -> Unit,
) {
    // Draws nothing while zalmeZaInfoUi is null, as in the default state.
    val item = uiModel.zalmeZaInfoUi ?: return
    // When the info has no questionAnswer, QuestionContent gets both a null state and a null
    // answer.
    val questionAnswerState = item.questionAnswer?.let {
        rememberCustomQuestionAnswerState(it, true)
    }
    val scaffoldModifier = modifier
        .fillMaxSize()
        .padding(horizontal = Dimens.horizontalPadding)
    LazyColumn(
        modifier = scaffoldModifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        item { ToolbarNavigationTitle() }
        item { ToolbarTitle() }
        item { QuestionContent(questionAnswerState, item.questionAnswer, isSubmitting, onItemClick, onSubmit) }
    }
}

/** Shown to a member the step does not apply to: the button leaves the enrollment. */
@Composable
internal fun BackToHubScreen(onBackToHubButtonClick: () -> Unit) {
    PrimaryButton(text = stringResource(R.string.enrollment_leave_button), onClick = onBackToHubButtonClick)
}

@Composable
internal fun ZalmeZaScreen(
    activityNavigationObserver: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    // Resolves the step view model and binds it to the enrollment flow
    viewModel: ZalmeZaViewModel = run {
        val stepViewModel = hiltViewModel<ZalmeZaViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // This default block runs on each composition that passes no view model, so bindViewModel
        // is called on every such recomposition.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model instance, so observing starts once per instance and is cancelled
        // when the screen leaves composition.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, activityNavigationObserver)
        }
        // Restarts whenever stepState changes, so enrollmentViewModel is told about each new step
        // state.
        LaunchedEffect(stepViewModel.stepState) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    },
) {
    val uiState = viewModel.state.value

    // Also runs when the flag becomes false, so the false value reaches enrollmentViewModel as
    // well.
    LaunchedEffect(uiState.isToShowToast) {
        enrollmentViewModel.toShowToast(uiState.isToShowToast, uiState.activeToast)
    }

    LaunchedEffect(uiState.hasError) {
        enrollmentViewModel.updateElevation(uiState.hasError)
    }

    // Both effects run on first composition, so each flag reaches updateElevation; for example,
    // hasError true and hasNoZalmeZaError false gives one call with true and one with false.
    LaunchedEffect(uiState.hasNoZalmeZaError) {
        enrollmentViewModel.updateElevation(uiState.hasNoZalmeZaError)
    }

    BackHandler(onBack = onBackAction)

    // Loading takes precedence over error, and error over content; with isLoading and hasError
    // both true, only the loading view shows.
    if (uiState.isLoading) {
        FullScreenLoading()
    } else if (uiState.hasError) {
        ErrorScreen(
            title = stringResource(R.string.generic_error_title),
            description = stringResource(R.string.generic_error_description),
            buttonText = stringResource(R.string.enrollment_error_retry_button),
            onButtonClick = viewModel::onRetryButtonClick,
        )
    } else if (!uiState.hasNoZalmeZaError) {
        ZalmeZaContent(
            modifier = Modifier,
            isSubmitting = uiState.isSubmitting,
            uiModel = uiState,
            onItemClick = viewModel::onZalmeZaItemSelected,
            onSubmit = viewModel::submitEnrollmentZalmeZa,
        )
    } else {
        // Reached only when not loading, with no error, and with hasNoZalmeZaError true.
        BackToHubScreen(viewModel::onBackToHubButtonClick)
    }
}

@Composable
internal fun ToolbarNavigationTitle() {
    Text(
        text = stringResource(R.string.title_vaginal_anatomy),
        color = LocalColors.current.textPrimary,
        style = LocalTypography.current.titleLarge,
    )
}

@Composable
internal fun ToolbarTitle() {
    // The subtitle under ToolbarNavigationTitle, drawn in the secondary typography's small title
    // style.
    Text(
        text = stringResource(R.string.subtitle_vaginal_anatomy),
        color = LocalColors.current.textPrimary,
        style = LocalSecondaryTypography.current.titleSmall,
    )
}
