/*
 * Shows the availability form step of enrollment and wires its view model into the enrollment
 * flow. When no view model is passed, the Hilt-provided one is bound to the enrollment view model,
 * starts navigation observation if an observer is given, and reports its step state whenever its
 * route changes. The screen reads the UI state and collects the form state, then shows one of
 * three things: a divider while loading, an error panel with retry, or the form with its answer
 * callbacks. Effects keyed on the toast and loading-error flags pass the current UI state to
 * continuation objects.
 */
package io

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.Divider
import app.enrollment5.EnrollmentViewModel
import app.ui.feedback.TextField
import app.form.FormCrossfade
import app.pair.actionBarPadding
import app.navigation18.ActivityNavigationObserver

@Composable
fun AvailabilityFormsScreen(
    enrollmentViewModel: EnrollmentViewModel,
    activityNavigationObserver: ActivityNavigationObserver?,
    onNewPage: () -> Unit,
    viewModel: AvailabilityFormsViewModel = hiltViewModel<AvailabilityFormsViewModel>().also { createdViewModel ->
        // Only a freshly provided view model is attached to the enrollment flow
        val lifecycleOwner = LocalLifecycleOwner.current
        // This sits in the default-argument expression, so it runs on every composition that uses
        // the default; a caller that passes its own view model skips binding, navigation
        // observation and step reporting.
        enrollmentViewModel.bindViewModel(createdViewModel)
        // Keyed on the instance, so observation starts once per view model rather than on each
        // recomposition; lifecycleOwner is read outside because composition locals can't be read
        // inside the effect's coroutine.
        LaunchedEffect(createdViewModel) {
            activityNavigationObserver?.let { createdViewModel.observeNavigation(lifecycleOwner, it) }
        }

        // composeRoute is a plain property, so a route set through applyRoute is seen here only
        // when the screen recomposes for some other reason.
        LaunchedEffect(key1 = createdViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(createdViewModel)
        }
    },
) {
    val uiState = viewModel.state.value
    val selectedFormState = viewModel.selectedTrainerState.value
    // Collection pauses while the lifecycle is below STARTED, the default minimum state.
    val formState = viewModel.formState.collectAsStateWithLifecycle().value

    // This runs again only when the flag changes. A null toast shows none.
    LaunchedEffect(uiState.isToShowToast, block = AvailabilityFormsSubmitContinuation(enrollmentViewModel, uiState))

    // Runs on first composition and again each time hasLoadingError flips, with the uiState
    // captured in that composition.
    LaunchedEffect(uiState.hasLoadingError, block = AvailabilityFormsToggleContinuation(enrollmentViewModel, uiState))

    // The step's back: system back goes to it, as on the red-flag form step.
    BackHandler(onBack = onNewPage)

    Box(
        modifier = Modifier.actionBarPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Loading is checked first, so the error panel shows only once loading has finished.
        if (uiState.isLoading) {
            Divider()
        } else if (uiState.hasLoadingError) {
            TextField(
                icon = R.drawable.fullscreen_error_failed_table_anim,
                title = stringResource(R.string.fullscreen_error_text_field_sheet_label),
                description = stringResource(R.string.core_strings_res_0x0170004c),
                buttonLabel = stringResource(R.string.onboarding_selected_drill_capture_not_taken_get_selected_drill),
                actionButton = viewModel::onRetryButtonClick
            )
        } else {
            // The built form draws no trainer avatar (selectedFormState.trainerThumbnailUrl has no place in it).
            FormCrossfade(
                isImeVisible = false,
                formState = formState,
                errorMessage = null,
                onNewPage = null,
                onAnswerSingleChoice = viewModel::setChoiceAnswer,
                onAnswerMultipleChoice = viewModel::setOptionAnswer,
                onAnswerSliderChoice = viewModel::setSliderAnswer,
                onAnswerFreeText = viewModel::setTextAnswer,
                onAnswerSelector = viewModel::setWheelAnswer,
                onAnswerDateChange = viewModel::setDateAnswer,
                onNext = viewModel::onNextClicked,
                onSkip = { viewModel.onPageAction(true) }
            )
        }
    }
}
