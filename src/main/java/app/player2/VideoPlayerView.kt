package app.player2

import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import app.player4.VideoPlayerState

/**
 * One clip in a Media3 PlayerView without controls (the workout's exercise video): [uri] is loaded into
 * [state]'s player, which plays while [state] says so and is released when the view leaves; [overlay]
 * draws over it and a tap calls [onClick].
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    modifier: Modifier,
    backgroundColor: Int,
    uri: String,
    state: VideoPlayerState,
    overlay: @Composable () -> Unit,
    resizeMode: Int,
    onClick: () -> Unit,
) {
    val player = state.player
    LaunchedEffect(uri) {
        if (uri.isNotBlank()) {
            player.setMediaItem(MediaItem.fromUri(uri))
            player.prepare()
        }
    }
    LaunchedEffect(state.isPlaying.value) {
        player.playWhenReady = state.isPlaying.value
    }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                useController = false
                setShutterBackgroundColor(backgroundColor)
                this.resizeMode = resizeMode
                this.player = player
            }
        },
        modifier = modifier.clickable(onClick = onClick),
    )
    overlay()
}
