package app.video

import android.graphics.Color
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.player2.VideoPlayer
import app.player4.rememberVideoPlayerState

/**
 * The media session's route (sessionMediaRoute): the activity's clip plays in a Media3 player under its title, as
 * the view model's state says (StartPlayingToggle); at the clip's end the session is marked done. Written where the
 * tree names the route's screen and holds another version's (VideoScreen's ScreenContent, on a view model that
 * stands nowhere).
 */
@Composable
internal fun MediaSessionScreen(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModel<MediaSessionViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
    val uiState = viewModel.state.value
    val playerState = rememberVideoPlayerState(
        onEnded = { viewModel.markSessionAsDone(it.player.currentPosition, isSessionCompleted = true) },
    )
    LaunchedEffect(uiState.startPlaying) {
        StartPlayingToggle(uiState, playerState).toggle()
    }
    VideoPlayer(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = Color.BLACK,
        uri = uiState.videoUri.orEmpty(),
        state = playerState,
        overlay = { Text(text = uiState.sessionTitle, modifier = Modifier.padding(24.dp)) },
        resizeMode = 0,
        onClick = {},
    )
}
