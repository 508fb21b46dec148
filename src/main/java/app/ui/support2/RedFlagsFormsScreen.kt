package app.ui.support2

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.lambda.SpacedDivider
import app.enrollment5.EnrollmentViewModel
import app.form.FormCrossfade
import app.interop.ChannelUserListProvider
import app.navigation18.ActivityNavigationObserver
import app.pair.actionBarPadding
import app.providers.ChannelRegisterProvider
import app.ui.feedback.TextField

@Composable
fun RedFlagsFormsScreen(
    enrollmentViewModel: EnrollmentViewModel,
    navigationObserver: ActivityNavigationObserver?,
    onNewPage: () -> Unit,
    // A view model resolved here is also bound to the enrollment flow.
    viewModel: RedFlagsFormsViewModel = run {
        // hiltViewModel scopes this instance to the nearest ViewModelStoreOwner, so the same one
        // is returned across recompositions.
        val stepViewModel = hiltViewModel<RedFlagsFormsViewModel>()
        val owner = LocalLifecycleOwner.current
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model instance, so channel registration runs once per instance rather
        // than on every recomposition.
        LaunchedEffect(stepViewModel) {
            ChannelRegisterProvider.createAndRegister(
                viewModel = stepViewModel,
                lifecycleOwner = owner,
                navObserver = navigationObserver
            )
        }
        val route = stepViewModel.getComposeRoute()
        // Keyed on the route, so the handler is registered again whenever the step's route
        // changes.
        LaunchedEffect(route) {
            ChannelUserListProvider.registerHandler(enrollmentViewModel, stepViewModel)
        }
        stepViewModel
    },
) {
    val state = viewModel.state.value
    val formState = viewModel.formStateFlow.rememberState().value
    val isToShowToast = state.isToShowToast
    val hasLoadingError = state.hasLoadingError
    // Keyed on the flag only: the toast is forwarded when the flag flips, and the active toast is
    // read at that moment.
    LaunchedEffect(isToShowToast) {
        enrollmentViewModel.toShowToast(state.isToShowToast, state.activeToast)
    }
    // Elevation is turned off while a loading error is shown and turned back on once it clears.
    LaunchedEffect(hasLoadingError) {
        enrollmentViewModel.updateElevation(!state.hasLoadingError)
    }

    Box(Modifier.actionBarPadding()) {
        // Order matters: loading wins over an error, and the form is shown only when neither
        // applies.
        when {
            state.isLoading -> {
                SpacedDivider()
            }
            hasLoadingError -> {
                TextField(
                    iconRes = R.drawable.ic_error,
                    title = stringResource(R.string.up_caution),
                    message = stringResource(R.string.mom_errind_moca),
                    islabel = stringResource(R.string.next),
                    whiteText = viewModel::onRetryButtonClick,
                )
            }
            else -> FormCrossfade(
                formState = formState,
                loading = state.isSubmitting,
                onBackPress = onNewPage,
                onSubmitForm = viewModel::onNext,
                onSubmitPage = { viewModel.onSkip(true) },
                setTextAnswer = viewModel::onAnswerFreeText,
                setWheelAnswer = viewModel::onAnswerSelector,
                setChoiceAnswer = viewModel::onAnswerMultipleChoice,
                setOptionAnswer = viewModel::onAnswerSingleChoice,
                setSliderAnswer = viewModel::onAnswerSliderChoice,
                setDateAnswer = viewModel::onAnswerDateChange,
            )
        }
    }
}
