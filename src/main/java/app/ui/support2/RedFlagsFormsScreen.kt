/*
 * Renders one enrollment form step and keeps it in sync with the enrollment view model. The
 * default view model argument gets the step's view model, binds it to the enrollment flow, starts
 * navigation observation and reports the step's state when its route changes. The body reads the
 * step's state and form state and forwards toast and loading-error changes to the enrollment view
 * model. It then shows one of three views: a divider while loading, an error panel with a retry
 * action, or the form, whose answer callbacks go to the step view model.
 */
package app.ui.support2

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.Divider
import app.enrollment5.EnrollmentViewModel
import app.form.FormCrossfade
import app.navigation18.ActivityNavigationObserver
import app.pair.actionBarPadding
import app.ui.feedback.TextField

@Composable
fun RedFlagsFormsScreen(
    enrollmentViewModel: EnrollmentViewModel,
    navigationObserver: ActivityNavigationObserver?,
    onNewPage: () -> Unit,
    // A view model resolved here is also bound to the enrollment flow.
    viewModel: RedFlagsFormsViewModel = run {
        val stepViewModel = hiltViewModel<RedFlagsFormsViewModel>()
        val owner = LocalLifecycleOwner.current
        // This runs on every composition that evaluates the default, not only the first.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model instance, so observation starts once for that instance rather
        // than on each recomposition; nothing starts when the observer is null.
        LaunchedEffect(stepViewModel) {
            navigationObserver?.let { stepViewModel.observeNavigation(owner, it) }
        }
        val route = stepViewModel.composeRoute
        // composeRoute is a plain var read during composition, so this effect restarts only when a
        // later recomposition reads a different route.
        LaunchedEffect(route) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    },
) {
    val state = viewModel.state.value
    // Collection follows the lifecycle, so form updates stop reaching the UI while the owner is
    // below the started state.
    val formState = viewModel.formState.collectAsStateWithLifecycle().value
    val isToShowToast = state.isToShowToast
    val hasLoadingError = state.hasLoadingError
    // Keyed on the flag alone, so a new activeToast with an unchanged flag is not sent again.
    LaunchedEffect(isToShowToast) {
        enrollmentViewModel.toShowToast(state.isToShowToast, state.activeToast)
    }
    LaunchedEffect(hasLoadingError) {
        // Elevation is on when there is no loading error and off while the error panel shows.
        enrollmentViewModel.updateElevation(!state.hasLoadingError)
    }

    // The step's back (the other form API's onBackPress): system back goes to it, as on the clinical form step.
    BackHandler(onBack = onNewPage)

    Box(Modifier.actionBarPadding()) {
        // Loading is checked first, so the error panel stays hidden while isLoading is true, even
        // if hasLoadingError is also set.
        when {
            state.isLoading -> {
                Divider()
            }
            hasLoadingError -> {
                TextField(
                    icon = R.drawable.ic_error,
                    title = stringResource(R.string.up_caution),
                    description = stringResource(R.string.mom_errind_moca),
                    buttonLabel = stringResource(R.string.next),
                    actionButton = viewModel::onRetryButtonClick,
                )
            }
            else -> FormCrossfade(
                isImeVisible = false,
                formState = formState,
                errorMessage = null,
                onNewPage = null,
                onNext = viewModel::onNextClicked,
                onSkip = { viewModel.onPageAction(true) },
                onAnswerFreeText = viewModel::setTextAnswer,
                onAnswerSelector = viewModel::setWheelAnswer,
                onAnswerMultipleChoice = viewModel::setOptionAnswer,
                onAnswerSingleChoice = viewModel::setChoiceAnswer,
                onAnswerSliderChoice = viewModel::setSliderAnswer,
                onAnswerDateChange = viewModel::setDateAnswer,
            )
        }
    }
}
