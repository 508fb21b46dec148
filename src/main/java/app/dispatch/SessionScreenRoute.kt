package app.dispatch

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import other.session.complete.OtherSessionCompleteViewModel
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Destination content of the session complete screen. The system back action is consumed without effect.
 */
fun SessionScreenRoute(
    navigationHandler: ActivityNavigationObserver,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        val vm = hiltViewModelWithNavigation<OtherSessionCompleteViewModel>(navigationHandler)
        val uiState = vm.state.value
        BackHandler {}
        Scaffold(backgroundColor = LocalAppColors.current.background) { paddingValues ->
            SessionScaffoldContent(kind = uiState, state = vm, paddingValues = paddingValues)
        }
    }
