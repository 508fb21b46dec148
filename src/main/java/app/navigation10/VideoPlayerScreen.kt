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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.effects.FullScreenEffect
import app.navigation18.ActivityNavigationObserver
import app.player4.VideoPlayer
import app.player4.rememberVideoPlayerState
import app.scaffold.ScreenScaffold
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.topbar.TopBarConfig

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
        // Keyed on the view model, so the observer is registered once per view model and not on
        // every recomposition.
        LaunchedEffect(model) { model.direction.observe(lifecycleOwner, navEntry) }
    }
) {
    // The player starts at position 0, and every player event is forwarded to the view model.
    val playerState = rememberVideoPlayerState(0, true, onEvent = { viewModel.onPlayerEvent(it) })

    // Assumes the state is always a VideoPlayerUiState, which the view model sets both initially
    // and in init. Any other state type would throw here.
    val uiState = viewModel.uiState.value as VideoPlayerUiState

    val context = LocalContext.current
    // System back and the top bar back button share this lambda, so both go through the view
    // model.
    val onBack: () -> Unit = { viewModel.onBackPressed(context) }

    BackHandler(onBack = onBack)
    // Full screen is used only when the device is not a Bloom unit.
    FullScreenEffect(!uiState.isBloomUnit)
    Box(modifier= Modifier.fillMaxSize()){
        // Bloom units get a titled top bar with a gradient background. Other devices get a plain
        // bar with only a back action.
        val topBar = if (uiState.isBloomUnit) {
            TopBarConfig.create(
                backgroundColor = LocalColors.current.background,
                backgroundBrush = Brush.verticalGradient(
                    listOf(LocalColors.current.backgroundOverlay, LocalColors.current.background)
                ),
                titleStyle = LocalTypography.current.title,
                titleColor = LocalColors.current.onBackground,
                title = stringResource(2131952418),
                iconColor = LocalColors.current.onBackground,
                onBack = onBack
            )
        } else {
            TopBarConfig.create(backgroundColor = LocalColors.current.background, onBack = onBack)
        }
        ScreenScaffold(topBar = topBar, navObserver = navEntry) {
            VideoPlayer(uiState = uiState, playerState = playerState)
        }
    }
}
