package app.player4

import android.graphics.Color
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation10.VideoPlayerUiState

/** The screen's video in the Media3 player, with the resize mode its state gives. */
@Composable
fun VideoPlayer(uiState: VideoPlayerUiState, playerState: VideoPlayerState) {
    app.player2.VideoPlayer(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = Color.BLACK,
        uri = uiState.uri,
        state = playerState,
        overlay = {},
        resizeMode = uiState.videoPlayerResizeMode,
        onClick = {},
    )
}
