package enrollment.wearable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.lambda.WearableTemplateContent
import app.enrollment5.EnrollmentViewModel
import app.interop.ChannelUserListProvider
import app.navigation18.ActivityNavigationObserver
import app.pair.actionBarPadding
import app.providers.ChannelRegisterProvider
import app.ui.resources.ScreenHelper

@Composable
fun WearableSearchStepScreen(
    activityNavigationObserver: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: WearableSearchViewModel = hiltViewModel<WearableSearchViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current

        // Default arguments are evaluated on every composition, so binding repeats each time.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model, so registration runs once per instance.
        LaunchedEffect(stepViewModel) {
            ChannelRegisterProvider.createAndRegister(stepViewModel, lifecycleOwner, activityNavigationObserver)
        }

        // Re-registers whenever the route changes.
        LaunchedEffect(stepViewModel.composeRoute) {
            ChannelUserListProvider.registerHandler(enrollmentViewModel, stepViewModel)
        }
    }
) {
    // Relies on getUiState supplying WearableModelUiState.
    val stepState = viewModel.state.value as WearableModelUiState

    val modelPostfix = ScreenHelper.getString(2131960611)

    BackHandler(onBack = onBackAction)

    val onSearch: () -> Unit = viewModel::onNext

    // Rebuilt when the state changes, so the rows track the current selection.
    val onTextContent = remember(stepState, viewModel, modelPostfix) {
        SearchStepLambda(0, modelPostfix, stepState, viewModel)
    }

    WearableTemplateContent(
        modifier = Modifier.actionBarPadding(),
        phase = ScreenHelper.getString(2131960610),
        contentPadding = PaddingValues(),
        onNextAction = onSearch,
        nextEnabled = (viewModel.state.value as WearableModelUiState).selectedModel != null,
        onNoWearableClick = viewModel::onNoWearableClick,
        onTextItem = onTextContent as LazyListScope.() -> Unit
    )
}
