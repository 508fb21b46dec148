/*
 * Renders one demographics enrollment step in Compose, showing exactly one of four views in
 * priority order: a loading divider, an error panel with retry, a leave dialog, or the form. By
 * default the step view model comes from Hilt, is attached to and registered with the enrollment
 * view model, and has its effects observed against the navigation observer. The screen reads
 * state, UI state and form state from the step view model. It pushes toast and elevation changes
 * back to the enrollment view model through keyed effects.
 */
package demographics2

import Q1.G_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.B_2
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.clinical.form.FormCrossfade
import app.compose.lambda.SpacedDivider
import app.enrollment5.EnrollmentViewModel
import app.lifecycle.collectAsStateWithLifecycle
import enrollment.step.EnrollmentEvent
import app.step.StepViewModel
import app.ui.components4.OnLifecycleEvents
import app.ui.feedback.TextField
import app.ui.modifier.actionBarPadding
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.text.buildFormattedText

/**
 * A caller that passes its own viewModel skips the default block, so attaching, effect observation
 * and registration then do not happen here.
 */
@Composable
fun DemographicsSinglePageScreen(
    enrollmentViewModel: EnrollmentViewModel,
    navigationObserver: B_2,
    route: EnrollmentEvent,
    onNewPage: () -> Unit,
    // Resolves the step view model and wires it into the enrollment flow
    viewModel: DemographicsSinglePageViewModel = run {
        val stepViewModel = hiltViewModel<DemographicsSinglePageViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // This call sits outside any effect, so it runs each time the default is evaluated during
        // composition.
        enrollmentViewModel.attachStepViewModel(stepViewModel)
        // Keyed on the step view model, so observation restarts only if a different instance is
        // returned.
        LaunchedEffect(stepViewModel) {
            StepViewModel.observeStepViewModelEffect(stepViewModel, lifecycleOwner, navigationObserver)
        }
        val composeRoute = stepViewModel.getComposeRoute()
        // Registration runs again whenever the compose route changes, not just on first
        // composition.
        LaunchedEffect(composeRoute) {
            enrollmentViewModel.registerStepViewModel(stepViewModel)
        }
        stepViewModel
    }
) {
    // The lambda given to OnLifecycleEvents sends the step view model to the route passed in.
    OnLifecycleEvents(onClick = { viewModel.navigateTo(route) })

    // state and uiState are read directly through value, while the form flow is collected with
    // lifecycle awareness.
    val state = viewModel.state.value
    val uiState = viewModel.uiState.value
    val formState = viewModel.formStateFlow.collectAsStateWithLifecycle().value

    // The toast request is sent again each time the show flag changes, using the active toast at
    // that moment.
    LaunchedEffect(state.isToShowToast) {
        enrollmentViewModel.toShowToast(state.isToShowToast, state.activeToast)
    }
    // Elevation is dropped while an error or the leave dialog shows.
    LaunchedEffect(state.hasLoadingError, uiState.showLeaveDialog) {
        enrollmentViewModel.updateElevation(!state.hasLoadingError && !uiState.showLeaveDialog)
    }

    Box(modifier = Modifier.actionBarPadding()) {
        // Loading, then error, then the leave dialog are checked in that order, and each returns
        // early from Box, so the form appears only when none of them apply.
        if (state.isLoading) {
            SpacedDivider.drawDivider()
            return@Box
        }
        if (state.hasLoadingError) {
            TextField(
                title = stringResource(2131958665),
                body = stringResource(2131958848),
                primaryButtonText = stringResource(2131958978),
                onPrimaryButtonClick = { viewModel::onRetryButtonClick.invoke() }
            )
            return@Box
        }
        if (uiState.showLeaveDialog) {
            TextField(
                title = stringResource(2131969669),
                annotatedBody = buildFormattedText(
                    text = stringResource(2131960328),
                    hrefs = listOf(
                        Pair(
                            stringResource(2131960329),
                            LocalTypography.current.bodyMedium.copy(fontWeight = G_2.C)
                        )
                    )
                ),
                primaryButtonText = stringResource(2131953369),
                onPrimaryButtonClick = { viewModel::onLeaveButtonClick.invoke() }
            )
            return@Box
        }
        // Input is disabled while submitting; every answer, skip and next callback goes to the
        // step view model, and onNewPage comes from the caller.
        FormCrossfade(
            disabled = state.isSubmitting,
            formState = formState,
            onNewPage = onNewPage,
            onUrlLinkClick = viewModel::onOpenHyperlinkUrl,
            onSingleChoiceChanged = viewModel::onAnswerSingleChoice,
            onMultipleChoiceChanged = viewModel::onAnswerMultipleChoice,
            onSliderChoiceChanged = viewModel::onAnswerSliderChoice,
            onFreeTextChange = viewModel::onAnswerFreeText,
            onSelectorClick = viewModel::onAnswerSelector,
            onChangeDate = viewModel::onAnswerDateChange,
            onNext = { viewModel::onNext.invoke() },
            onSkip = viewModel::onSkip
        )
    }
}
