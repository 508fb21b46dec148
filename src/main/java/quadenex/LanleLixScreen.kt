/*
 * Renders one enrollment step as a form and ties its step view model to the shared enrollment view
 * model. It shows a divider while loading and the onboarding pager otherwise. State flows from the
 * view model's state and formState into OnboardingPage. Answers and navigation go back through
 * view model callbacks. Lifecycle events write the step's route into composeRoute.
 */
package quadenex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material.Divider
import app.ui.components4.OnLifecycleEvents
import app.form.OnboardingPage
import app.pair.actionBarPadding
import app.navigation18.ActivityNavigationObserver
import app.enrollment5.EnrollmentViewModel
import enrollment.step.EnrollmentEvent
import enrollment.step.BaseStepViewModel

@Composable
fun LanleLixScreen(
    navController: ActivityNavigationObserver,
    stepEvent: EnrollmentEvent,
    enrollmentViewModel: EnrollmentViewModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    viewModel: LanleLixViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The cast gives the enrollment view model and the navigation observer the step through its
    // base step type.
    val stepViewModel = viewModel as BaseStepViewModel<*>

    // This is a plain call in the composable body, so it runs again on every recomposition, not
    // once.
    enrollmentViewModel.bindViewModel(stepViewModel)

    LaunchedEffect(stepViewModel) {
        // Keyed on the view model instance, so navigation is observed once per instance and
        // restarted only if a different instance arrives.
        stepViewModel.observeNavigation(lifecycleOwner, navController)
    }

    // Keyed on the route value read during composition, so the enrollment view model is told again
    // whenever composeRoute differs at a recomposition.
    LaunchedEffect(stepViewModel.composeRoute) {
        enrollmentViewModel.onStepStateChanged(stepViewModel)
    }

    val state = viewModel.state.value
    val formState = viewModel.formState.collectAsStateWithLifecycle().value
    val focusManager = LocalFocusManager.current

    // Remembered so OnLifecycleEvents gets the same lambda until the view model or stepEvent
    // changes; the lambda writes stepEvent into composeRoute.
    val dispatch = remember(viewModel, stepEvent) { { viewModel.composeRoute = stepEvent } }
    OnLifecycleEvents(null, dispatch)

    // The page-count lambda reads the formState captured in this composition.
    val pagerState = rememberPagerState { formState.pageCount }

    // Keeps the pager in sync with the page selected in the form state
    LaunchedEffect(formState.pageSelectedIndex) {
        // LanleLixLaunchedEffect returns a function that is invoked with this effect's coroutine
        // scope.
        LanleLixLaunchedEffect(pagerState, formState)(this)
    }

    LaunchedEffect(state.isToShowToast) {
        // The effect reruns on every change of the flag, both when it turns true and when it turns
        // false.
        LanleLixToastEffect(enrollmentViewModel, state)(this)
    }

    // System back goes to onBack, while the page's own back button calls onClose.
    BackHandler(onBack = onBack)

    // While loading, the whole form is replaced, so no pager or answer callbacks exist.
    if (state.isLoading) {
        Divider(modifier = Modifier.actionBarPadding())
    } else {
        OnboardingPage(
            modifier = Modifier.actionBarPadding(),
            isSubmitting = state.isSubmitting,
            focusManager = focusManager,
            pagerState = pagerState,
            formState = formState,
            isToScrollToError = state.isToScrollToError,
            onUpdateIsToScrollToError = viewModel::updateIsToScrollToError,
            onBackClick = onClose,
            onNext = {
                focusManager.clearFocus()
                viewModel.onNextClicked()
            },
            onPreviousClick = {
                focusManager.clearFocus()
                viewModel.formController?.goBack()
            },
            onAnswerSingleChoice = viewModel::setChoiceAnswer,
            onAnswerMultipleChoice = viewModel::setOptionAnswer,
            onAnswerSliderChoice = viewModel::setSliderAnswer,
            onAnswerFreeText = viewModel::setTextAnswer,
            onAnswerSelector = viewModel::setWheelAnswer,
            onAnswerDateChange = viewModel::setDateAnswer
        )
    }
}
