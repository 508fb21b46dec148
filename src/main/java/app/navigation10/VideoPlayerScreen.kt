/*
 * Renders the video player screen from the view model's state and wires the screen's events back
 * to the view model. The view model's direction stream goes to the navigation observer. The
 * player's end, the system back gesture and the top bar's back button all call into the view
 * model. The Bloom flag in the state chooses the top bar style and whether the system bars are
 * hidden.
 */
package app.navigation10

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.support.SystemBarsEffect as FullScreenEffect
import app.navigation18.ActivityNavigationObserver
import app.player4.VideoPlayer
import app.player4.rememberVideoPlayerState
import app.ui.scaffold.ScreenScaffold
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import ui.topnav.TopNavigationConfigs

/**
 * Composable Screen for the Video Player.
 * The top bar and the full screen mode depend on whether the device is a Bloom unit.
 */
@Composable
fun VideoPlayerContent(
    navEntry: ActivityNavigationObserver,
    viewModel: VideoPlayerViewModel = hiltViewModel<VideoPlayerViewModel>().also { model ->
        // Forwards the view model's navigation directions to the observer
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the model, so observation starts once per view model instance rather than on
        // every recomposition.
        LaunchedEffect(model) { model.direction.observe(lifecycleOwner, navEntry) }
    }
) {
    // The player reports its end to the view model, which responds by finishing the activity.
    val playerState = rememberVideoPlayerState(0, true, onEnded = { viewModel.onPlayerEnded() })

    val uiState = viewModel.state.value

    val context = LocalContext.current
    // One handler is shared by the system back gesture and the top bar's back button, so both take
    // the same path.
    val onBack: () -> Unit = { viewModel.onBackPressed(context) }

    BackHandler(onBack = onBack)
    // System bars are hidden on non-Bloom devices and kept visible on Bloom units.
    FullScreenEffect(hideSystemBars = !uiState.isBloomUnit)
    Box(modifier= Modifier.fillMaxSize()){
        // Bloom units get a custom bar with a gradient from transparent to the background color,
        // plus a themed title and back button. Other devices use the default configuration, which
        // sets only the background color and the back action.
        val topBar = if (uiState.isBloomUnit) {
            TopNavigationConfigs(
                elevation = 0.dp,
                backgroundColor = LocalColors.current.backgroundColor,
                backgroundGradient = Brush.verticalGradient(
                    listOf(LocalColors.current.backgroundColor.copy(alpha = 0f), LocalColors.current.backgroundColor)
                ),
                titleStyle = LocalTypography.current.titleMedium,
                titleColor = LocalColors.current.onBackgroundColor,
                title = stringResource(2131952418),
                isBarVisible = true,
                hasBackAction = true,
                backButtonTint = LocalColors.current.onBackgroundColor,
                onBackButtonClick = onBack
            )
        } else {
            TopNavigationConfigs.Factory.createDefault(backgroundColor = LocalColors.current.backgroundColor, onBackButtonClick = onBack)
        }
        // The scaffold places the chosen bar above the player, which receives the whole UI state
        // together with the remembered player state.
        ScreenScaffold(topBar = topBar) {
            VideoPlayer(uiState = uiState, playerState = playerState)
        }
    }
}
