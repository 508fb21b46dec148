package io

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.interop.ChannelUserListProvider
import app.providers.ChannelRegisterProvider
import components.drawDivider
import app.enrollment5.EnrollmentViewModel
import app.ui.feedback.TextField
import form.FormCrossfade
import modifiers.actionBarPadding
import app.navigation18.ActivityNavigationObserver

/**
 * Shows a loading divider, then either an error view with a retry action or the form itself.
 */
@Composable
fun AvailabilityFormsScreen(
    enrollmentViewModel: EnrollmentViewModel,
    activityNavigationObserver: ActivityNavigationObserver?,
    onNewPage: () -> Unit,
    viewModel: AvailabilityFormsViewModel = hiltViewModel<AvailabilityFormsViewModel>().also { createdViewModel ->
        // Only a freshly provided view model is attached to the enrollment flow
        val lifecycleOwner = LocalLifecycleOwner.current
        enrollmentViewModel.attachStepViewModel(createdViewModel)
        // Keyed on the view model, so registration runs once per instance rather than on every
        // recomposition.
        LaunchedEffect(createdViewModel) {
            ChannelRegisterProvider.createAndRegister(createdViewModel, lifecycleOwner, activityNavigationObserver)
        }

        // Keyed on the route, so the handler is registered again whenever the route changes.
        LaunchedEffect(key1 = createdViewModel.composeRoute) {
            ChannelUserListProvider.registerHandler(enrollmentViewModel, createdViewModel)
        }
    },
) {
    val uiState = viewModel.uiState.value
    // Reading a Compose state value here makes this screen recompose when the trainer thumbnail
    // arrives.
    val selectedFormState = viewModel.selectedTrainerState.value
    // Collected so that each new form emission triggers a recomposition.
    val formState = viewModel.formStateFlow.collectAsState().value

    // This runs again only when the flag changes. A null message shows no toast.
    LaunchedEffect(uiState.isToShowToast) {
        uiState.resultMessage
            ?.let { resultMessage ->
                enrollmentViewModel.emitShowToast(resultMessage)
            }
    }

    // This also runs on first composition, so the error label is explicitly hidden when loading
    // starts without an error.
    LaunchedEffect(uiState.hasLoadingError) {
        if (uiState.hasLoadingError) {
            enrollmentViewModel.emitShowErrorLabel()
        } else {
            enrollmentViewModel.emitHideErrorLabel()
        }
    }

    Box(
        modifier = Modifier.actionBarPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Loading wins over the error state, and the error state wins over the form.
        if (uiState.isLoading) {
            drawDivider()
        } else if (uiState.hasLoadingError) {
            TextField(
                error = R.drawable.fullscreen_error_failed_table_anim,
                title = stringResource(R.string.fullscreen_error_text_field_sheet_label),
                description = stringResource(R.string.core_strings_res_0x0170004c),
                action = stringResource(R.string.onboarding_selected_drill_capture_not_taken_get_selected_drill),
                action1 = viewModel::onRetryButtonClick
            )
        } else {
            FormCrossfade(
                isSubmitting = uiState.isSubmitting,
                state = formState,
                trainerAvatarUrl = selectedFormState.trainerThumbnailUrl,
                pageJump = onNewPage,
                fn1 = viewModel::onAnswerSingleChoice,
                fn2 = viewModel::onAnswerMultipleChoice,
                fn3 = viewModel::onAnswerSliderChoice,
                fn4 = viewModel::onAnswerFreeText,
                fn5 = viewModel::onAnswerSelector,
                fn6 = viewModel::onAnswerDateChange,
                fn7 = viewModel::onNext,
                fn8 = viewModel::onSkip
            )
        }
    }
}
