/*
 * Composes the demo session. It resolves a view model, casts its current UI state to
 * DemoSessionUiState and applies the system bar appearance. It then renders DemoSessionContent
 * inside a top navigation host whose back button calls onBackButtonClick.
 */
package app.demo.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.topnav.TopNavigationHost
import app.ui.support.applySystemBarsAppearance
import ui.topnav.TopNavigationConfigs

/**
 * Demo session screen shown below a top bar with a back button.
 * The default view model forwards its navigation directions to [route].
 */
@Composable
internal fun DemoSessionScreen(
    modifier: Modifier,
    route: ActivityNavigationObserver,
    onBackButtonClick: () -> Unit,
    viewModel: DemoSessionViewModel = run {
        val defaultViewModel = hiltViewModel<DemoSessionViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // This block runs only when no view model is passed in, so a caller that supplies its own
        // view model gets no navigation observer started here.
        val observeNavigation = remember(defaultViewModel, lifecycleOwner, route) {
            NavigationObserverCoroutine(defaultViewModel, lifecycleOwner, route)
        }
        // The remembered block becomes the effect body, and the effect is keyed on the view model
        // alone.
        LaunchedEffect(defaultViewModel, observeNavigation)
        defaultViewModel
    },
) {

    // The state is read during composition and handed to the content lambda.
    val state = viewModel.uiState.value as DemoSessionUiState

    applySystemBarsAppearance()

    TopNavigationHost(
        configuration = TopNavigationConfigs.create(onBackButtonClick = onBackButtonClick),
        content = { DemoSessionContent(modifier, state, viewModel) }
    )
}
