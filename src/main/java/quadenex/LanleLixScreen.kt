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
import androidx.lifecycle.B_2
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components4.AnimatedSlot
import app.compose.lambda.SpacedDivider
import app.form.OnboardingComposables
import app.pair.TopPaddingModifier
import app.pair.actionBarPadding
import app.enrollment5.EnrollmentViewModel
import app.theme.Dimens
import enrollment.step.EnrollmentEvent
import enrollment.navigation.ObserveStepViewModelEffect
import enrollment.step.BaseStepViewModel

@Composable
fun LanleLixScreen(
    navigationObserver: B_2,
    route: EnrollmentEvent,
    enrollmentViewModel: EnrollmentViewModel,
    onNewPage: () -> Unit,
    onBackAction: () -> Unit,
    viewModel: LanleLixViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val stepViewModel = viewModel as BaseStepViewModel<*>

    // Runs on every recomposition, not inside an effect, so binding the same view model again must
    // be harmless.
    enrollmentViewModel.bindViewModel(stepViewModel)

    LaunchedEffect(stepViewModel) {
        ObserveStepViewModelEffect(stepViewModel, lifecycleOwner, navigationObserver)
    }

    // composeRoute is a plain property, so a new value only restarts this effect at the next
    // recomposition.
    LaunchedEffect(stepViewModel.composeRoute) {
        enrollmentViewModel.registerHandler(stepViewModel)
    }

    val state = viewModel.state.value
    val formState = viewModel.formStateFlow.collectAsStateWithLifecycle().value
    val focusManager = LocalFocusManager.current

    // Keyed on view model and route, so the slot gets a stable lambda that only changes when the
    // route does.
    val dispatch = remember(viewModel, route) { { viewModel.composeRoute = route } }
    AnimatedSlot(null, dispatch)

    val pagerState = rememberPagerState { formState.pageCount }

    // Keeps the pager in sync with the page selected in the form state
    LaunchedEffect(formState.pageSelectedIndex) {
        // Keyed only on the selected index, so the effect keeps the formState of the composition
        // that launched it.
        LanleLixLaunchedEffect(pagerState, formState)
    }

    // Restarts on each change of isToShowToast, both to true and back to false.
    LaunchedEffect(state.isToShowToast) {
        LanleLixToastEffect(enrollmentViewModel, state)
    }

    // Always enabled, so system back goes to onBackAction instead of the default back handling.
    BackHandler(onBack = onBackAction)

    if (state.isLoading) {
        SpacedDivider.drawDivider(modifier = Modifier.actionBarPadding())
    } else {
        OnboardingComposables.BottomBar(
            modifier = Modifier.composed(factory = TopPaddingModifier(Dimens.formTopPadding)),
            isSubmitting = state.isSubmitting,
            focusManager = focusManager,
            pagerState = pagerState,
            formState = formState,
            isToScrollToError = state.isToScrollToError,
            onUpdateIsToScrollToError = viewModel::updateIsToScrollToError,
            onNextAction = onNewPage,
            onSubmitPage = {
                focusManager.clearFocus()
                viewModel.onNextPage()
            },
            onPreviousPage = {
                focusManager.clearFocus()
                viewModel.onPreviousPage()
            },
            onAnswerSingleChoice = viewModel::onAnswerSingleChoice,
            onAnswerMultipleChoice = viewModel::onAnswerMultipleChoice,
            onAnswerSliderChoice = viewModel::onAnswerSliderChoice,
            onAnswerFreeText = viewModel::onAnswerFreeText,
            onFreeTextFocusChange = viewModel::onFreeTextFocusChange,
            onAnswerSelector = viewModel::onAnswerSelector,
            onAnswerDateChange = viewModel::onAnswerDateChange
        )
    }
}
