/*
 * Shows one step of the enrollment forms flow and keeps the parent enrollment view model in sync
 * with it. When no view model is passed in, the Hilt-provided forms view model is bound to the
 * parent. Its channels are registered once per instance, and its step-state changes are forwarded
 * to the parent. The screen body then reads the forms state. Toast and elevation changes are
 * pushed up to the parent through keyed effects. The screen shows either a loader, an error panel
 * with retry, or the form pages, with each answer callback routed to the forms view model.
 */
package enrollment.forms

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.lambda.SpacedDivider
import app.enrollment5.EnrollmentViewModel
import app.form.OnboardingComposables
import app.navigation18.ActivityNavigationObserver
import app.pair.actionBarPadding
import app.providers.ChannelRegisterProvider
import app.ui.feedback.TextField

@Composable
fun EnrollmentFormsScreen(
    enrollmentViewModel: EnrollmentViewModel,
    activityNavigationObserver: ActivityNavigationObserver?,
    onNewPage: () -> Unit,
    viewModel: EnrollmentFormsViewModel = hiltViewModel<EnrollmentFormsViewModel>().also { formsViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // This call sits outside any effect, so it runs on every composition that evaluates the
        // default.
        enrollmentViewModel.bindViewModel(formsViewModel)

        // Keyed on the instance, so registration repeats only when a different view model instance
        // is returned.
        LaunchedEffect(formsViewModel) {
            ChannelRegisterProvider.registerChannels(formsViewModel, lifecycleOwner, activityNavigationObserver)
        }

        // This effect restarts whenever `stepState` differs from its value in the previous
        // composition, and the parent then re-reads the whole forms view model.
        LaunchedEffect(formsViewModel.stepState) {
            enrollmentViewModel.onStepStateChanged(formsViewModel)
        }
    },
) {
    val state = viewModel.state.value
    val formState by viewModel.formStateFlow.collectAsState()

    // Keyed only on the flag. A change of `activeToast` while the flag stays the same does not
    // re-send the toast.
    LaunchedEffect(state.isToShowToast) {
        enrollmentViewModel.toShowToast(state.isToShowToast, state.activeToast)
    }

    LaunchedEffect(state.hasLoadingError) {
        // Elevation is the inverse of the error flag. For example, `hasLoadingError` true gives
        // `updateElevation(false)`.
        enrollmentViewModel.updateElevation(!state.hasLoadingError)
    }

    Box(
        modifier = Modifier.actionBarPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Branch order matters. If loading and error are both true, only the loading divider
        // shows.
        when {
            state.isLoading -> SpacedDivider()
            state.hasLoadingError -> TextField(
                image = R.drawable.ic_emergency_phone,
                title1 = stringResource(R.string.text_error_title),
                subtitle = stringResource(R.string.forms_generic_error),
                right = stringResource(R.string.button_try_again),
                actionRight = viewModel::onRetryButtonClick,
            )
            else -> OnboardingComposables.FormCrossfade(
                isNextEnabled = state.isNextEnabled,
                formState = formState,
                onNewPage = onNewPage,
                onAnswerSingleChoice = viewModel::onAnswerSingleChoice,
                onAnswerMultipleChoice = viewModel::onAnswerMultipleChoice,
                onAnswerSlider = viewModel::onAnswerSliderChoice,
                onAnswerFreeText = viewModel::onAnswerFreeText,
                onAnswerSelector = viewModel::onAnswerSelector,
                onAnswerDateChange = viewModel::onAnswerDateChange,
                onNext = viewModel::onNext,
                onSkip = viewModel::onSkip
            )
        }
    }
}
