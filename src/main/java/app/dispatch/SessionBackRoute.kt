package app.dispatch

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import session.preview.OtherWelsaRoViewModel
import app.other.session.preview.PreviewScreen
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Destination content of the session preview screen; the system back action runs [onClick].
 */
fun SessionBackRoute(
    onClick: () -> Unit,
    navigator: ActivityNavigationObserver,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        val vm = hiltViewModelWithNavigation<OtherWelsaRoViewModel>(navigator)
        BackHandler { onClick() }
        SystemBarsEffect()
        Scaffold(backgroundColor = LocalAppColors.current.background) { paddingValues ->
            PreviewScreen(state = vm, onBackClick = onClick, paddingValues = paddingValues)
        }
    }
