/*
 * Builds the camera primer screen: gets the view model from Hilt, forwards its navigation
 * directions to the activity observer, runs the rationale check once, and renders the content
 * inside a Scaffold with the theme background.
 */
package enablecamera

import androidx.activity.compose.LocalActivity
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
internal fun EnableCameraScreen(
    navigationActionsObserver: ActivityNavigationObserver,
) {
    val viewModel = hiltViewModel<EnableCameraViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so the observer is registered once per view model instance rather
    // than on every recomposition.
    LaunchedEffect(viewModel) {
        // Directions are handled only while the screen is at least STARTED, so navigation is not
        // handled in the background.
        viewModel.direction.observe(lifecycleOwner, navigationActionsObserver)
    }

    // Reading the State value here makes the screen recompose whenever the view model publishes
    // new state.
    val uiState = viewModel.state.value
    val activity = LocalActivity.current
    // Keyed on Unit, so the check runs once while the screen stays in composition, using the
    // activity seen at that first run.
    LaunchedEffect(Unit) {
        EnableCameraNavigationAction(activity, viewModel)
    }

    Scaffold(
        backgroundColor = LocalAppColors.current.background
    ) { paddingValues ->
        PermissionPrimerContent(
            paddingValues = paddingValues,
            uiState = uiState,
            viewModel = viewModel
        )
    }
}
