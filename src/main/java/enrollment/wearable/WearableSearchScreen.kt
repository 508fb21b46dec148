/*
 * Draws the wearable model search step. When no view model is passed, it comes from Hilt and is
 * bound to the enrollment view model, with one effect observing navigation and another reporting
 * step state. The body reads the model state and builds a kind-0 SearchStepLambda as the list
 * content of the setup template. Next is enabled only once a model is selected, and a back press
 * calls onBackAction.
 */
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
import app.compose.lambda.WearableSetupScreen as WearableTemplateContent
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.pair.actionBarPadding
import androidx.compose.ui.res.stringResource

@Composable
fun WearableSearchStepScreen(
    activityNavigationObserver: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: WearableSearchViewModel = hiltViewModel<WearableSearchViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current

        // Runs on every composition that uses the default argument, because it sits outside an
        // effect.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model instance, so navigation observation starts once per instance.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, activityNavigationObserver)
        }

        // Keyed on composeRoute, so each route change reports the step state again.
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    }
) {
    val stepState = viewModel.state.value as WearableModelUiState

    val modelPostfix = stringResource(2131960611)

    BackHandler(onBack = onBackAction)

    val onSearch: () -> Unit = viewModel::onNext

    // The remember keys use equals, so the list lambda is rebuilt only when the state, the view
    // model or the title text changes.
    val onTextContent = remember(stepState, viewModel, modelPostfix) {
        SearchStepLambda(0, modelPostfix, stepState, viewModel)
    }

    // enabled reads the state again instead of using stepState, and the lambda cast works because
    // a receiver lambda is a Function1 at runtime.
    WearableTemplateContent(
        modifier = Modifier.actionBarPadding(),
        title = stringResource(2131960610),
        contentPadding = PaddingValues(),
        onNext = onSearch,
        enabled = (viewModel.state.value as WearableModelUiState).selectedModel != null,
        onNoWearableClick = viewModel::onNoWearableClick,
        list = onTextContent as LazyListScope.() -> Unit
    )
}
