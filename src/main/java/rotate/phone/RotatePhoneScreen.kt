package rotate.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.LoadingScreen
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.topnav.TopNavigationScreen
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import ui.topnav.TopNavigationConfigs
import workout.rotatephone.ui.WorkoutRotatePhoneScreenContent as RotatePhoneAnimation

@Suppress("KotlinConstantConditions")
@Composable
internal fun RotatePhoneScreen(
    modifier: Modifier,
    viewModel: RotatePhoneViewModel,
    onBackAction: () -> Unit
) {
    val uiState = viewModel.state.value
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
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(onBackButtonClick = onBackAction),
            content = { RotatePhoneContent(viewModel) }
        )
    } else {
        // Fullscreen container behind the animation (the built workouts' rotate-phone animation, which asks to turn
        // the phone sideways and goes on once it has played).
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.background)
        ) {
            RotatePhoneAnimation(onLoadWorkoutFinished = { viewModel.navigateToWorkout() })
        }
    }
}

/**
 * The step's error: the session's exercises could not be loaded (the tree names it and holds none).
 */
@Composable
internal fun RotatePhoneContent(viewModel: RotatePhoneViewModel) {
    Text(
        text = stringResource(R.string.bririro_rotate_phone_error),
        modifier = Modifier.padding(Dimens.sizeSixteen),
        color = LocalColors.current.textPrimary,
        style = LocalTypography.current.body,
    )
}
