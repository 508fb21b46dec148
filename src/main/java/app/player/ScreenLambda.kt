package app.player

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.navigation.Navigator
import app.navigation.observeNavigation
import app.player.state.rememberVideoPlayerState
import app.player2.VideoPlayer
import app.screen.ModelScreen
import app.screen.ScreenModel
import app.screen.viewmodel.ScreenViewModel
import app.screen.viewmodel.ScreenViewModelContent
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Builds destination content for one fixed URI; the back stack entry argument is not read.
 */
fun videoPlayerContent(
    videoUri: String,
    onPlayerExit: (Long) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SystemBarsEffect(darkIcons = false)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.playerBackground)
            .systemBarsPadding()
    ) {
        // Playback starts on its own once the player is composed, with no user tap.
        val playerState = rememberVideoPlayerState(autoPlay = true)
        // Back, close and natural end of playback all report through the same onPlayerExit
        // callback with a Long.
        VideoPlayer(
            modifier = Modifier.fillMaxSize(),
            videoUri = videoUri,
            playerState = playerState,
            controlsColor = LocalAppColors.current.playerControls,
            showControls = true,
            keepScreenOn = true,
            onBack = onPlayerExit,
            onError = remember { {} },
            onPlaybackEnded = onPlayerExit,
            onClose = onPlayerExit,
        )
    }
}

/**
 * The screen model is captured when the graph is built, so every visit to this route reuses the
 * same instance.
 */
fun modelScreenContent(
    navigator: Navigator,
    screenModel: ScreenModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ModelScreen(navigator, screenModel)
}

fun viewModelScreenContent(
    navigator: Navigator,
    onBack: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: ScreenViewModel = hiltViewModel()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Forwards the view model's navigation events to the navigator while the screen is shown
    LaunchedEffect(viewModel) {
        observeNavigation(viewModel, lifecycleOwner, navigator)
    }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        containerColor = LocalAppColors.current.screenBackground,
    ) {
        ScreenViewModelContent(viewModel, onBack)
    }
}
