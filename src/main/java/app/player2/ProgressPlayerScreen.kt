package app.player2

import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import app.player4.VideoPlayerState
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * One video in a Media3 PlayerView, for a player that follows its progress (a CBT lesson): [videoUri]
 * loads at [startPosition] and plays while [playerState] says so; a [currentPosition] set from
 * outside moves the player there. While it plays, [onProgressChanged] gets the video, the position
 * and the duration about every half second; at the end it gets them once more and
 * [onPlaybackEnded] is called. [playerLayoutRes] and [playerViewId] name the original player layout,
 * which the tree lacks: the view is made here.
 */
@OptIn(UnstableApi::class)
@Composable
fun PlayerScreen(
    modifier: Modifier = Modifier,
    videoUri: String?,
    playerState: VideoPlayerState,
    loadingContent: @Composable () -> Unit = {},
    startPosition: Long = 0,
    currentPosition: Long = 0,
    isFullscreen: Boolean = false,
    playerLayoutRes: Int,
    playerViewId: Int,
    onPlaybackEnded: () -> Unit = {},
    onProgressChanged: (String, Long, Long) -> Unit = { _, _, _ -> },
) {
    val player = playerState.player
    val onEnded = rememberUpdatedState(onPlaybackEnded)
    val onProgress = rememberUpdatedState(onProgressChanged)
    val currentUri = rememberUpdatedState(videoUri)
    val positionSet = remember { mutableStateOf(false) }
    LaunchedEffect(videoUri) {
        if (!videoUri.isNullOrBlank()) {
            player.setMediaItem(MediaItem.fromUri(videoUri), startPosition)
            player.prepare()
        }
    }
    LaunchedEffect(playerState.isPlaying.value) {
        player.playWhenReady = playerState.isPlaying.value
    }
    LaunchedEffect(currentPosition) {
        if (positionSet.value && abs(player.currentPosition - currentPosition) > 1000) player.seekTo(currentPosition)
        positionSet.value = true
    }
    LaunchedEffect(videoUri) {
        while (true) {
            delay(500)
            if (player.isPlaying) onProgress.value(videoUri.orEmpty(), player.currentPosition, player.duration)
        }
    }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    onProgress.value(currentUri.value.orEmpty(), player.currentPosition, player.duration)
                    onEnded.value()
                }
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    Box(modifier = modifier) {
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    this.player = player
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        if (playerState.isBuffering.value) loadingContent()
    }
}
