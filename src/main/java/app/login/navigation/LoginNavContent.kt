package app.login.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors
import resetpassword.ResetPasswordBottomSheet
import resetpassword.ResetPasswordScreen
import resetpassword.ResetPasswordViewModel

/**
 * Draws the screen for kind: 0 is reset password; the session preview (1) and the move-wear screen
 * stand in LoginNavContentOtherJobs. NavHostContent only passes 0.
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
                // Reads state.value during composition, so this recomposes whenever the bottom
                // sheet state changes.
                ResetPasswordBottomSheet(
                    viewModel.state.value.recoverPasswordBottomSheetState,
                    remember(viewModel) { ResetPasswordFunctionRef(0, viewModel) },
                    viewModel::navigateToLogin
                )
            }
            // The session preview (kind 1) and the move-wear screen (any other kind) that R8 merged in
            // stand in LoginNavContentOtherJobs.
            else -> Unit
        }
    }
}
