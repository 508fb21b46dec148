package app.login.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals.LocalAppColors
import app.inject.WelsaRoScreen
import app.navigation18.ActivityNavigationObserver
import app.renlerel.ui.RenleRelScreen
import app.renlerel.ui.RenleRelViewModel
import app.ui.support.ConfigureSystemBars

// The jobs that R8 merged into LoginNavContent besides the reset password (moved here unchanged):
// kind 1 the session preview, any other kind the move-wear screen. WelsaRoScreen, RenleRelScreen,
// RenleRelViewModel and ConfigureSystemBars stand nowhere in the tree.
class LoginNavContentOtherJobs(val navigator: ActivityNavigationObserver, val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (kind) {
            1 -> WelsaRoScreen(navigator, null)
            else -> {
                // The system bars are configured before the full-size background box is laid out.
                ConfigureSystemBars()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.background, RectangleShape)
                ) {
                    val viewModel = hiltViewModelWithNavigation<RenleRelViewModel>(navigator)
                    RenleRelScreen(viewModel)
                }
            }
        }
    }
}
