package app.login.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavBackStackEntry
import app.inject.WelsaRoScreen
import app.renlerel.ui.RenleRelScreen
import app.renlerel.ui.RenleRelViewModel
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.support.ConfigureSystemBars
import resetpassword.ResetPasswordBottomSheet
import com.talratix.guarda.login.ui.resetpassword.ResetPasswordScreen
import resetpassword.ResetPasswordViewModel

/**
 * Draws the screen for kind: 0 is reset password, 1 is session preview, and any other value is the
 * move-wear screen. NavHostContent only passes 0 or 1.
 */
class LoginNavContent(val navigator: ActivityNavigationObserver, val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val viewModel = hiltViewModelWithNavigation<ResetPasswordViewModel>(navigator)
                Scaffold(
                    modifier = Modifier.systemBarsPadding(),
                    backgroundColor = LocalAppColors.current.background
                ) {
                    ResetPasswordScreen(viewModel)
                }
                // Reads uiState.value during composition, so this recomposes whenever the bottom
                // sheet state changes.
                ResetPasswordBottomSheet(
                    viewModel.uiState.value.recoverPasswordBottomSheetState,
                    remember(viewModel) { ResetPasswordFunctionRef(0, viewModel) },
                    viewModel::navigateToLogin
                )
            }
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
