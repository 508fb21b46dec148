/*
 * Shows the profile card content in a full-screen scaffold with the theme's background colour. It
 * also forwards the badges view model's directions to the activity's navigation observer.
 */
package badges

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.activity2.ProfileCardContent
import badges.ui.BadgesViewModel

@Composable
fun BadgesViewModelScreen(
    navController: NavHostController,
    activityObserver: ActivityNavigationObserver,
    viewModel: BadgesViewModel = hiltViewModel(),
    onBackAction: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect restarts only when a different view model is passed, so the observer is attached
    // once per instance.
    LaunchedEffect(viewModel) {
        NavigationViewModelObserver(viewModel, lifecycleOwner, activityObserver).observe()
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = ThemeLocals.LocalColors.current.background,
    ) {
        ProfileCardContent(
            navController = navController,
            viewModel = viewModel,
            onBackAction = onBackAction
        )
    }

}
