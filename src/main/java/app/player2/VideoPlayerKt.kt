/*
 * Shows a Media3 PlayerView inside Compose for a list of URLs, using the one player that
 * VideoPlayerState hands out. Effects keyed on the URL list load the items and poll the position
 * every 500 ms into local state, which the controls bar reads. A separate effect keeps the item
 * index in step with the player. The view is inflated once and kept, while its background, click
 * handling, subtitle visibility, volume and repeat setting are applied again on every
 * recomposition.
 */
package app.player2

import com.talratix.guarda.R
import android.view.LayoutInflater
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.player4.VideoPlayerState
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.components4.OnLifecycleEvents
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import player.controls.PlayerControls

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    backgroundColor: Int = LocalAppColors.current.background.toArgb(),
    mediaUrl: String,
    mediaUrls: List<String> = listOf(mediaUrl),
    playerState: VideoPlayerState,
    loadingContent: @Composable () -> Unit = {},
    subtitleSize: Int = 30,
    shutterColor: Int? = null,
    startPositionMs: Long? = null,
    controlsColor: Color = LocalAppColors.current.primary,
    startIndex: Int = 0,
    showControls: Boolean = false,
    isFullscreen: Boolean = false,
    onFullscreen: ((Long) -> Unit)? = null,
    resizeModeProvider: () -> Int = { AspectRatioFrameLayout.RESIZE_MODE_FIT },
    repeatMode: Int = 1,
    iconRes: Int? = 2131231473,
    layoutId: Int = 2131558674,
    viewId: Int = R.id.playerView,
    onIndexChange: ((Int) -> Unit)? = null,
    onDismiss: ((Long) -> Unit)? = null,
    onProgress: ((Int, Long, Long) -> Unit)? = null,
    muted: Boolean = false,
    showSubtitles: Boolean = true,
) {
    val context = LocalContext.current
    // Keyed on mediaUrls, so a new list recreates this state at 0, and likewise resets
    // playbackSpeed to 1.
    val position = remember(mediaUrls) { mutableLongStateOf(0L) }
    val controlsVisible = rememberSaveable { mutableStateOf(true) }
    // Starts at 0 even when startIndex is larger, until the playback-state effect below reads the
    // player's real index.
    val currentIndex = rememberSaveable { mutableIntStateOf(0) }
    val playbackSpeed = rememberSaveable(mediaUrls) { mutableFloatStateOf(1f) }

    // Loads the media items into the player
    LaunchedEffect(mediaUrls) {
        val player = playerState.getPlayer()
        // A null start position means the start of item startIndex; for example, startIndex 2 with
        // null plays the third URL from 0 ms.
        player.setMediaItems(mediaUrls.map { MediaItem.fromUri(it) }, startIndex, startPositionMs ?: 0L)
        player.prepare()
    }

    // Publishes the playback position while the media list stays the same
    LaunchedEffect(mediaUrls) {
        val player = playerState.getPlayer()
        // The loop stops when mediaUrls changes or the composable leaves, because LaunchedEffect
        // cancels its coroutine. Duration can be C.TIME_UNSET until the item is prepared.
        while (isActive) {
            position.longValue = player.currentPosition
            onProgress?.invoke(player.currentMediaItemIndex, player.currentPosition, player.duration)
            delay(500L)
        }
    }

    // Runs on each playback state change and copies the player's current item index, so the
    // controls show the item the player is actually on.
    LaunchedEffect(playerState.playbackState.value) {
        currentIndex.intValue = playerState.getPlayer().currentMediaItemIndex
    }

    // Read on every recomposition, but inside remember below it is used only when the view is
    // first built; the provider itself also goes to PlayerResizeEffect.
    val resizeMode = resizeModeProvider()
    val exoPlayer = playerState.getPlayer()
    val skipAction = {
        onIndexChange?.invoke(currentIndex.intValue)
    }

    // With no keys this runs once, so layoutId, viewId, shutterColor and the player are read only
    // at first composition.
    val playerView = remember {
        val view: PlayerView = LayoutInflater.from(context)
            .inflate(layoutId, null, false)
            .findViewById(viewId)

        // The built-in controller is turned off; PlayerControls supplies the controls in Compose
        // instead.
        view.useController = false
        view.resizeMode = resizeMode
        view.player = exoPlayer
        shutterColor?.let { view.setShutterBackgroundColor(it) }
        view.performClick()
        view
    }

    playerView.setBackgroundColor(backgroundColor)
    // A tap flips controlsVisible, which reruns the effect keyed on it below.
    playerView.setOnClickListener { controlsVisible.value = !controlsVisible.value }

    // Style the subtitle text
    playerView.subtitleView?.let { subtitleView ->
        SubtitleStyler.applyStyle(subtitleView, subtitleSize, 3)
    }

    if (showSubtitles) {
        playerView.subtitleView?.visibility = View.VISIBLE
    } else {
        playerView.subtitleView?.visibility = View.GONE
    }

    LaunchedEffect(controlsVisible.value) {
        // Passes the Compose visibility state on to the view each time it changes.
        if (controlsVisible.value) playerView.showController() else playerView.hideController()
    }

    // Volume the player had when first composed, restored when unmuted
    val initialVolume = remember { playerState.getPlayer().volume }
    LaunchedEffect(startIndex) { playerState.getPlayer().T(startIndex) }
    // Applied on every recomposition: muting sets 0, and unmuting restores initialVolume rather
    // than full volume.
    playerState.getPlayer().volume = if (muted) 0f else initialVolume
    playerState.getPlayer().b(repeatMode)

    // The back press is only intercepted when onDismiss is set, and the caller gets the position
    // in ms.
    BackHandler(enabled = onDismiss != null) {
        onDismiss?.invoke(playerState.getPlayer().currentPosition)
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        PlayerResizeEffect.observePlayerResize(playerView, resizeModeProvider)

        // While loading, loadingContent takes the place of the controls; when loaded with
        // showControls false, nothing is drawn over the video.
        if (!playerState.isLoading.value) {
            if (showControls) {
                PlayerControls.ControlsBar(
                    null,
                    playerState.isPlaying.value,
                    playerState.getPlayer().duration,
                    { position.longValue },
                    { currentIndex.intValue-- },
                    { currentIndex.intValue++ },
                    isFullscreen,
                    { onFullscreen?.invoke(playerState.getPlayer().currentPosition) },
                    { playerState.getPlayer().seekTo(0L) },
                    playerState::togglePlayPause,
                    iconRes,
                    {
                        // Jumps to the default position of the chosen item, then reports that
                        // index.
                        playerState.getPlayer().seekToDefaultPosition(currentIndex.intValue)
                        onIndexChange?.invoke(currentIndex.intValue)
                    },
                    {
                        // Resets index, speed and shown position together, and seekTo(0, 0L) moves
                        // the player to the first item at 0 ms.
                        currentIndex.intValue = 0
                        playbackSpeed.floatValue = 1f
                        position.longValue = 0L
                        playerState.getPlayer().seekTo(0, 0L)
                    },
                    controlsVisible.value,
                    true,
                    controlsColor,
                    { visible: Boolean -> controlsVisible.value = visible },
                    currentIndex.intValue,
                    playbackSpeed.floatValue,
                    { speed: Float -> playbackSpeed.floatValue = speed },
                )
            }
        } else {
            loadingContent()
        }
    }

    // Seeks again whenever startPositionMs changes to a non-null value; null leaves the position
    // as it is.
    DisposableEffect(startPositionMs) {
        startPositionMs?.let { playerState.getPlayer().seekTo(it) }
        onDispose { }
    }

    val slotPlayer = playerState.getPlayer()
    val pausingPlayer = playerState.getPlayer()
    // The play, pause and stop callbacks for the shared player go to OnLifecycleEvents, which
    // decides which lifecycle events call them.
    OnLifecycleEvents(
        slotPlayer,
        null,
        { playerState.getPlayer().play() },
        null,
        null,
        pausingPlayer::pause,
        null,
        { playerState.getPlayer().stop() },
    )
}
