package rotate.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.badges4.RotatePhoneAnimation
import app.content.LoadingScreen
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.topnav.TopNavigationScreen
import ui.topnav.TopNavigationConfigs

@Suppress("KotlinConstantConditions")
@Composable
internal fun RotatePhoneScreen(
    modifier: Modifier,
    viewModel: RotatePhoneViewModel,
    onBackAction: () -> Unit
) {
    val uiState = viewModel.uiState.value
    // Loading is checked first, so hasError has no effect until loading ends.
    if (uiState.isLoading) {
        LoadingScreen(
            modifier = modifier
                .fillMaxSize()
                .background(LocalColors.current.background)
        )
    } else if (uiState.hasError) {
        // The error branch keeps the top navigation and back action, so the user can still leave.
        TopNavigationScreen(
            config = TopNavigationConfigs.createDefault(onBackAction = onBackAction),
            content = { RotatePhoneContent(viewModel) }
        )
    } else {
        // Fullscreen container behind the animation
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.background)
        ) {
            // The caller's modifier goes to the animation, not the Box. The background therefore
            // always fills the screen.
            RotatePhoneAnimation(
                modifier = modifier,
                animationRes = 2131886167,
                onNavigateToWorkout = { viewModel.navigateToWorkout() },
                title = LocalTypography.current.title,
                color = LocalColors.current.textPrimary
            )
        }
    }
}
