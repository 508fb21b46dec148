/*
 * Compose UI for the call-preference enrollment step. GardeNexScreen takes a view model, by
 * default one from Hilt that it binds to the enrollment view model and connects to navigation. It
 * then reads the view model's state, forwards toast and error changes to the enrollment flow, and
 * shows a loading divider, the question content or a retry error screen. GardeNexContent lays out
 * the subtitle and question in a lazy column and sends selections and the next tap back to the
 * view model. The other composables are small text pieces.
 */
package gardenex

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.screen.ThemeLocals
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.triage.model.Answer
import app.ui.answer.rememberCustomQuestionAnswerState
import app.ui.dimens11.Dimens
import app.ui.error.ErrorScreen
import app.ui.modifier.actionBarPadding
import app.ui.question.QuestionContent
import app.ui.text.AnimatedTextDefaults
import enrollment.step.EnrollmentEvent

@Composable
internal fun GardeNexScreen(
    activityNavigationObserver: ActivityNavigationObserver,
    route: EnrollmentEvent,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    // A view model created here is bound to the enrollment flow before use.
    viewModel: GardeNexViewModel = hiltViewModel<GardeNexViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // This runs on every composition where the default argument is evaluated, not only the
        // first.
        enrollmentViewModel.bindViewModel(stepViewModel)
        LaunchedEffect(stepViewModel) {
            // Keyed on the view model instance, so navigation observation starts once per instance
            // and is cancelled when the screen leaves composition.
            stepViewModel.observeNavigation(lifecycleOwner, activityNavigationObserver)
        }
        // Tells the flow again whenever the view model's compose route changes.
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    },
) {
    // While this screen is composed, back presses go to onBackAction instead of the default back
    // handling.
    BackHandler(onBack = onBackAction)

    val state = viewModel.state.value
    // Keyed on the flag alone, so a new activeToast that arrives while the flag stays true is not
    // sent again.
    LaunchedEffect(state.isToShowToast) {
        enrollmentViewModel.toShowToast(state.isToShowToast, state.activeToast)
    }

    val hasError = state.hasError
    LaunchedEffect(hasError) {
        // Elevation follows the error flag and is updated only when that flag changes.
        enrollmentViewModel.updateElevation(hasError)
    }

    // Loading takes priority: while isLoading is true, only the divider shows, even if hasError is
    // also set.
    if (state.isLoading) {
        Divider(Modifier.actionBarPadding())
    } else if (!hasError) {
        // Reached only when not loading and without an error.
        GardeNexContent(
            modifier = Modifier.actionBarPadding(),
            actionEnabled = state.isSubmitting,
            uiState = state,
            onGardeNexItemSelected = viewModel::onGardeNexItemSelected,
            onNextButtonClick = viewModel::submitGardeNex,
        )
    } else {
        // The retry button goes back to the view model, which decides how to reload.
        ErrorScreen(
            title = stringResource(R.string.generic_error_title),
            description = stringResource(R.string.generic_error_description),
            buttonText = stringResource(R.string.enrollment_error_retry_button),
            onButtonClick = viewModel::onRetryButtonClick,
        )
    }
}

/**
 * The call-preference question: a row per preference and the continue button, which keeps the step
 * with the required-answer error while a required preference is not picked.
 */
@Composable
internal fun GardeNexContent(
    modifier: Modifier,
    actionEnabled: Boolean,
    uiState: GardeNexUiState,
    onGardeNexItemSelected: (Answer) -> Unit,
    onNextButtonClick: () -> Unit
) {
    // When the info is still null this returns without emitting anything, so the step stays blank
    // until the data arrives.
    val gardeNexInfoUi = uiState.callPreferencesInfoUi ?: return
    val answerState = rememberCustomQuestionAnswerState(gardeNexInfoUi.gardeNexQuestion, true)
    // The subtitle and question are two items of one scrolling list, spaced evenly and padded
    // sixteen on each side.
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = Dimens.sizeSixteen),
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        item { GardeNexSubtitle() }
        item {
            // Selections and next taps pass straight through to the callbacks given by the screen.
            QuestionContent(answerState, gardeNexInfoUi.gardeNexQuestion, actionEnabled, onGardeNexItemSelected,
                onNextButtonClick)
        }
    }
}

@Composable
fun GardeNexTopBarTitle() {
    Text(
        text = stringResource(id = R.string.title_call_preferences_with_arrow),
        style = ThemeLocals.typography.current.bodyMedium,
        color = ThemeLocals.colors.current.textPrimary,
    )
}

@Composable
fun GardeNexSubtitle() {
    Text(
        text = stringResource(R.string.call_preference_label),
        style = ThemeLocals.displayTypography.current.titleSmall,
        color = ThemeLocals.colors.current.textPrimary
    )
}

@Composable
fun GardeNexError() {
    // Shows the default error texts through AnimatedTextDefaults, in small, normal-weight,
    // secondary-coloured type.
    AnimatedTextDefaults(
        formatResId = R.string.error_default_title_without_retry,
        placeholderTextId = R.string.error_default_description_without_retry,
        placeholderFontWeight = FontWeight.Normal,
        textStyle = ThemeLocals.typography.current.bodySmall,
        color = ThemeLocals.colors.current.textSecondary,
    )
}
