package enablecamera

import androidx.activity.compose.LocalActivity
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
internal fun EnableCameraScreen(
    navigationActionsObserver: ActivityNavigationObserver,
) {
    val viewModel = hiltViewModel<EnableCameraViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        // Actions are collected only while the screen is at least STARTED, so navigation is not
        // handled in the background. Collection pauses and resumes with the lifecycle.
        viewModel.navigationActions.flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).collect { action ->
            navigationActionsObserver.handle(action)
        }
    }

    val uiState = viewModel.uiState.value
    val activity = LocalActivity.current
    // Runs once when the screen enters composition. A null activity at that moment is reported as
    // no rationale.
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
