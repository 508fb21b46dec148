/*
 * Renders the assessment loading screen from the view model's state: a full-screen loading
 * indicator while loading, an error dialog with retry and close actions on failure, and nothing
 * otherwise. When no view model is passed, the default obtains one through Hilt and forwards its
 * navigation directions to the given observer.
 */
package app.assessment.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation18.ActivityNavigationObserver
import app.ui.feedback.TextField
import app.content.LoadingScreen
import app.compose.screen.ThemeLocals
import app.ui.resources.ScreenHelper
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun AssessmentEvveVioContent(
    observer: ActivityNavigationObserver,
    modifier: Modifier = Modifier,
    viewModel: AssessmentSessionLoadingViewModel = run {
        val navigationViewModel = hiltViewModel<AssessmentSessionLoadingViewModel>()
        val viewLifecycleOwner = LocalLifecycleOwner.current

        // Forwards the view model's navigation directions to the observer
        LaunchedEffect(navigationViewModel) {
            // Keyed on the view model, so the observation is registered once per view model
            // instance rather than on every recomposition.
            navigationViewModel.direction.observe(viewLifecycleOwner, observer)
        }
        navigationViewModel
    },
) {
    val state = viewModel.state.value
    // Loading is checked first, so the error dialog appears only when isLoading is false and
    // hasError is true, as onLoadingFailed sets.
    when {
        state.isLoading -> {
            LoadingScreen(modifier = modifier.fillMaxSize().background(ThemeLocals.current.background))
        }

        state.hasError -> {
            TextField(
                title = ScreenHelper.getStringResource(R.string.res_something_went_wrong_error),
                message = ScreenHelper.getStringResource(R.string.res_check_connection_error),
                secondaryButton = ScreenHelper.getStringResource(R.string.res_retry),
                onSecondary = viewModel::onRetry,
                primaryButton = ScreenHelper.getStringResource(R.string.res_close),
                onPrimary = viewModel::onClose
            )
        }

        else -> {
        }
    }
}
