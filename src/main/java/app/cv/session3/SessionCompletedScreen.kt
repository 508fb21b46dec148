/*
 * Builds the session-completed screen. By default it takes the view model from Hilt and shows its
 * current state in a full-size scaffold padded for the system bars. The scaffold's inner padding
 * is then passed to ScreenContentLambda kind 0.
 */
package app.cv.session3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals

/**
 * Shared width and height of the animation box in SessionCompletedColumn.
 */
val contentWidth = 224.dp

@Composable
fun SessionCompletedScreen(
    navigationObserver: ActivityNavigationObserver,
    viewModel: SessionCompletedViewModel = hiltViewModel<SessionCompletedViewModel>().also { model ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the model, this effect registers the observer once per view model instance. If
        // a caller passes its own viewModel, this default block never runs and no observer is
        // registered.
        LaunchedEffect(model) {
            NavigationViewModelObserver(model, lifecycleOwner, navigationObserver).observe()
        }
    },
) {
    val state = viewModel.state.value
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        containerColor = ThemeLocals.LocalColors.current.background,
    ) { paddingValues ->
        ScreenContentLambda(0, viewModel, state)(paddingValues)
    }
}
