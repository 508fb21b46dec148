/*
 * Wraps an ExoPlayer as a Compose-observable state holder. It registers itself as the player's
 * listener when it is built, turns playback events into MutableState flags, and forwards the other
 * events to optional callbacks. rememberVideoPlayerState builds one player and one track selector
 * per composition and one state object per playerKey. It removes the listener when that state is
 * replaced or leaves composition. isPlaying changes only through play and pause, and neither of
 * them touches the player.
 */
package app.player4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.media2.DataSourceFactoryProvider

class VideoPlayerState(
    val trackSelector: DefaultTrackSelector,
    isPlaying: Boolean = false,
    val player: ExoPlayer,
    val onReady: ((VideoPlayerState) -> Unit)? = null,
    val onEnded: ((VideoPlayerState) -> Unit)? = null,
    val onError: ((VideoPlayerState) -> Unit)? = null,
    val onTracksChanged: ((Tracks) -> Unit)? = null,
    val onPlaybackParametersChanged: ((PlaybackParameters) -> Unit)? = null,
    val onEventsCallback: ((VideoPlayerState, Int) -> Unit)? = null,
    val onCueGroup: ((CueGroup) -> Unit)? = null,
) : Player.Listener {

    /**
     * Set only by play and pause; this class never passes the value on to the player.
     */
    val isPlaying: MutableState<Boolean> = mutableStateOf(isPlaying)
    /**
     * True from STATE_BUFFERING until the next STATE_READY; STATE_ENDED and STATE_IDLE leave it
     * unchanged.
     */
    val isBuffering: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Follows onIsPlayingChanged, so it is true while the player is actually playing rather than
     * while it loads.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Before the duration is known, ExoPlayer reports C.TIME_UNSET, a large negative value, so
     * this reads false until the duration is known.
     */
    val isAtEnd: Boolean
        get() {
            // Example: a duration of 10000 ms and a position of 10000 ms give true, while a
            // position of 9999 ms gives false.
            return player.duration != C.TIME_UNSET && player.currentPosition >= player.duration
        }

    init {
        // Registering here means every callback below feeds this instance; the composable removes
        // the listener on dispose.
        player.addListener(this)
    }

    fun play() {
        isPlaying.value = true
    }

    fun pause() {
        isPlaying.value = false
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    //region Player.Listener
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                isBuffering.value = false
                onReady?.invoke(this)
            }

            Player.STATE_ENDED -> {
                onEnded?.invoke(this)
            }

            Player.STATE_BUFFERING -> {
                isBuffering.value = true
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The Int passed on is ExoPlayer's media item transition reason, not a playback state.
        onEventsCallback?.invoke(this, reason)
    }

    override fun onTracksChanged(tracks: Tracks) {
        onTracksChanged?.invoke(tracks)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isLoading.value = isPlaying
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        onPlaybackParametersChanged?.invoke(playbackParameters)
    }

    override fun onCues(cueGroup: CueGroup) {
        onCueGroup?.invoke(cueGroup)
    }

    override fun onPlayerError(error: PlaybackException) {
        onError?.invoke(this)
    }
    //endregion
}

/**
 * The callbacks are captured only when the state is created, so lambdas passed on later
 * recompositions are ignored until playerKey changes.
 */
@Composable
fun rememberVideoPlayerState(
    playerKey: Int = 0,
    isPlaying: Boolean = false,
    onReady: ((VideoPlayerState) -> Unit)? = null,
    onEnded: ((VideoPlayerState) -> Unit)? = null,
    onError: ((VideoPlayerState) -> Unit)? = null,
    onTracksChanged: ((Tracks) -> Unit)? = null,
    onPlaybackParametersChanged: ((PlaybackParameters) -> Unit)? = null,
    onEventsCallback: ((VideoPlayerState, Int) -> Unit)? = null,
    onCueGroup: ((CueGroup) -> Unit)? = null,
): VideoPlayerState {
    val context = LocalContext.current
    // Remembered without a key, so the track selector and the player outlive playerKey changes and
    // are shared by every state built for them.
    val mediaSession = remember { DefaultTrackSelector(context) }
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .setTrackSelector(mediaSession)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(context)
                    .setDataSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(context))
            ).build()
    }

    // A new playerKey builds a fresh state whose init adds another listener to the same player;
    // the effect below detaches the old one.
    val playerState = remember(playerKey) {
        VideoPlayerState(
            trackSelector = mediaSession,
            isPlaying = isPlaying,
            player = exoPlayer,
            onReady = onReady,
            onEnded = onEnded,
            onError = onError,
            onTracksChanged = onTracksChanged,
            onPlaybackParametersChanged = onPlaybackParametersChanged,
            onEventsCallback = onEventsCallback,
            onCueGroup = onCueGroup
        )
    }

    // Keyed on playerState, so the outgoing state's listener is detached both on a key change and
    // on leaving composition.
    DisposableEffect(playerState) {
        onDispose {
            exoPlayer.removeListener(playerState)
        }
    }

    return playerState
}
