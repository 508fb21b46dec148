/*
 * Composable entry for the password-recovery destination: it gets a Hilt-scoped
 * RecoverPasswordViewModel, connects that view model's directions to the activity navigation
 * observer, and renders RecoverPasswordScreen. The screen's callback sends a PopToDirection
 * through the view model, so leaving the screen also goes through that observer.
 */
package navigation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavDirection
import recoverpassword.RecoverPasswordScreen
import recoverpassword.RecoverPasswordViewModel

class NavGraphComposable(private val navigationState: ActivityNavigationObserver) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<RecoverPasswordViewModel>()

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the observer is attached once per view model instance rather
        // than on every recomposition.
        LaunchedEffect(viewModel) {
            ObserveNavigationResult(viewModel, lifecycleOwner, navigationState)
        }

        RecoverPasswordScreen(viewModel) { viewModel.navigateTo(NavDirection.PopToDirection()) }
    }
}
