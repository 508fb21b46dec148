/*
 * Shows a video player screen that puts an inflated media3 PlayerView inside Compose. PlayerScreen
 * keeps position, scrubbing, controls visibility, speed and selected item in Compose state, starts
 * effects that load the URL list and track progress through VideoPlayerState, and hands these
 * states to the overlay and controls Compose blocks. createPlayerView inflates the XML layout
 * once, fills its ComposeView slots and wires the time bar's scrub events back into PlayerScreen's
 * callbacks. When the screen leaves composition, PlayerLifecycleEffect calls release on the player
 * state.
 */
package app.player2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.media3.ui.TimeBar
import app.common.PlayerLifecycleEffect
import app.player3.PlayerViewHost
import app.ui.dialogs2.SubtitleStyler
import app.player4.VideoPlayerState
import com.talratix.guarda.R
import com.talratix.guarda.common.domain.VideoOrientation
import com.talratix.guarda.media.player.components.CustomDefaultTimeBar
import com.talratix.guarda.media.player.controls.PlayerControlsConfig

@androidx.annotation.OptIn(UnstableApi::class)
@Composable
fun PlayerScreen(
    modifier: Modifier = Modifier,
    url: String? = null,
    urls: List<String> = listOfNotNull(url),
    orientation: VideoOrientation = VideoOrientation.VERTICAL,
    config: PlayerControlsConfig = PlayerControlsConfig.DEFAULT,
    playerState: VideoPlayerState,
    loadingContent: @Composable () -> Unit = {},
    overlayContent: (@Composable () -> Unit)? = null,
    timeBarMargin: Dp? = null,
    startPositionMs: Long? = null,
    startMediaItemIndex: Int? = null,
    seekPositionMs: Long? = null,
    onControlAction: ((Long) -> Unit)? = null,
    isFullscreen: Boolean = false,
    showOverlay: Boolean = false,
    scrubbing: Boolean = false,
    showControls: Boolean = true,
    showSettings: Boolean = false,
    onControlsVisibilityChange: (Boolean) -> Unit = {},
    showTitle: Boolean = false,
    resizeModeProvider: () -> Int = { AspectRatioFrameLayout.RESIZE_MODE_FIT },
    playerMode: Int = 1,
    layoutRes: Int = 2131558674,
    playerViewId: Int = 2131362650,
    playbackSpeed: Float = 1f,
    onPrevious: (() -> Unit)? = null,
    onNext: (() -> Unit)? = null,
    onBack: ((Long) -> Unit)? = null,
    onProgress: ((List<String>, Long, Long) -> Unit)? = null,
    onScrub: ((Long, Boolean) -> Unit)? = null,
    controlsOverlay: (@Composable () -> Unit)? = null,
    markers: List<Long> = emptyList(),
) {
    val context = LocalContext.current
    // Keyed on urls, so a new list resets the tracked position to startPositionMs, or to 0 when
    // that is null.
    val positionState = remember(urls) { mutableLongStateOf(startPositionMs ?: 0L) }
    val isScrubbing = remember { mutableStateOf(false) }
    // rememberSaveable keeps this value and selectedIndex across configuration changes. The plain
    // remember states are rebuilt with their initial values.
    val controlsVisible = rememberSaveable { mutableStateOf(false) }
    val speedState = remember { mutableFloatStateOf(playbackSpeed) }
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    // Runs again only when urls stops being equal to the previous list. startMediaItemIndex and
    // seekPositionMs are read only at that time.
    LaunchedEffect(urls) {
        playerState.load(context, urls, startMediaItemIndex, seekPositionMs)
    }
    LaunchedEffect(playbackSpeed) {
        speedState.floatValue = playbackSpeed
        playerState.player.setPlaybackSpeed(playbackSpeed)
    }
    // This coroutine is cancelled and started again whenever urls changes, so progress goes to
    // onProgress with the current list.
    LaunchedEffect(urls) {
        playerState.trackProgress(positionState, onProgress, urls)
    }
    // Keyed on the current media item, so selectedIndex follows the player when it moves to
    // another item in the playlist.
    LaunchedEffect(playerState.currentMediaItem.value) {
        selectedIndex.intValue = playerState.player.currentMediaItemIndex
    }
    LaunchedEffect(scrubbing) {
        isScrubbing.value = scrubbing
    }

    // This is evaluated on every recomposition. The remembered PlayerView only uses the value it
    // had when it was created.
    val resizeMode = resizeModeProvider()
    // Converts the Dp margin to pixels with the current density and truncates it. A null margin
    // leaves the time bar's margins as the layout sets them.
    val sideMargin = timeBarMargin?.let { margin -> with(LocalDensity.current) { margin.toPx() } }?.toInt()

    // The flag is set before the callback is forwarded, so the fullscreen effect below sees the
    // scrub start. The lambda is rebuilt only when onScrub changes.
    val onScrubStart: (Long) -> Unit = remember(onScrub) {
        { position ->
            isScrubbing.value = true
            onScrub?.invoke(position, true)
        }
    }
    val onScrubStop: (Long) -> Unit = remember(onScrub) {
        { position ->
            isScrubbing.value = false
            onScrub?.invoke(position, false)
        }
    }

    // Every argument is captured the first time only, because createPlayerView is remembered
    // without keys. Later changes to config, isFullscreen or the margin do not reach the view.
    val playerView = createPlayerView(
        context = context,
        layoutRes = layoutRes,
        viewId = playerViewId,
        resizeMode = resizeMode,
        exoPlayer = playerState.player,
        isFullscreen = isFullscreen,
        config = config,
        sideMargin = sideMargin,
        onScrubStart = onScrubStart,
        onScrubStop = onScrubStop,
        overlayBlock = {
            PlayerOverlayComponents(showOverlay, controlsVisible, selectedIndex, speedState, playerState)
        },
        controlsOverlay = controlsOverlay,
        controlsBlock = {
            PlayerControls(
                isScrubbing,
                playerState,
                controlsVisible,
                selectedIndex,
                orientation,
                config,
                showControls,
                showTitle,
                onControlAction,
                onNext,
                onPrevious,
                onBack,
                positionState,
                showSettings,
                onControlsVisibilityChange,
                markers,
            )
        },
    )

    // Worked values: a width of 300dp gives (1-0)*48+60 = 108, 350dp gives 84, 400dp gives 60, and
    // 500dp gives 12, which is raised to 60.
    val subtitleView: SubtitleView? = playerView.subtitleView
    // Narrower screens get a larger value, clamped to 60..108
    val subtitleSize = ((1f - (LocalConfiguration.current.screenWidthDp - 300).toFloat() / 100) * 48 + 60)
        .toInt()
        .coerceIn(60, 108)
    SubtitleStyler.applyStyle(subtitleView, subtitleSize, 3)

    playerState.player.T(0)
    playerState.player.b(playerMode)

    // Back handling is active only when onBack is given. It receives the last position written by
    // progress tracking.
    BackHandler(enabled = onBack != null) {
        onBack?.invoke(positionState.longValue)
    }

    // Box children are drawn in order, so the loading content sits above the video and
    // overlayContent sits above both.
    Box(modifier = modifier.fillMaxSize()) {
        PlayerViewHost(playerView, resizeModeProvider)
        if (playerState.isLoading.value) {
            loadingContent()
        }
        overlayContent?.invoke()
    }

    // This effect runs only for fullscreen with the default config. It restarts whenever
    // visibility or scrubbing changes and shows the controller while a scrub is in progress.
    if (isFullscreen && config == PlayerControlsConfig.DEFAULT) {
        LaunchedEffect(controlsVisible.value, isScrubbing.value) {
            if (isScrubbing.value) {
                playerView.showController()
            }
        }
    }

    // Seeks whenever seekPositionMs changes to a value that is not null. A null value does
    // nothing.
    DisposableEffect(seekPositionMs) {
        seekPositionMs?.let { playerState.player.seekTo(it) }
        onDispose {}
    }

    // The onStop reference is bound to whichever player currentPlayer returns during this
    // composition.
    PlayerLifecycleEffect(
        player = playerState.currentPlayer(),
        onStart = { playerState.resume() },
        onStop = playerState.currentPlayer()::pause,
        onDispose = { playerState.release() },
    )
}

@androidx.annotation.OptIn(UnstableApi::class)
@Composable
fun createPlayerView(
    context: Context,
    layoutRes: Int,
    viewId: Int,
    resizeMode: Int,
    exoPlayer: ExoPlayer,
    isFullscreen: Boolean = false,
    config: PlayerControlsConfig = PlayerControlsConfig.DEFAULT,
    sideMargin: Int? = null,
    onScrubStart: ((Long) -> Unit)? = null,
    onScrubStop: ((Long) -> Unit)? = null,
    overlayBlock: (@Composable () -> Unit)? = null,
    controlsOverlay: (@Composable () -> Unit)? = null,
    controlsBlock: @Composable () -> Unit,
): PlayerView = remember {
    // Inflated with no parent, so the root's layout params are not resolved against a container.
    val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
    // If the id is missing from the layout, assigning the null result to this non-null type
    // throws.
    val playerView: PlayerView = view.findViewById(viewId)

    // A missing components slot is skipped without error.
    overlayBlock?.let { block ->
        view.findViewById<ComposeView>(R.id.components)?.setContent(block)
    }

    // The default config fills controllerComponents with the controls only. Any other config uses
    // controllerComponentsV6 and draws controlsOverlay above the controls.
    if (config == PlayerControlsConfig.DEFAULT) {
        view.findViewById<ComposeView>(R.id.controllerComponents)?.setContent(controlsBlock)
    } else {
        view.findViewById<ComposeView>(R.id.controllerComponentsV6)?.setContent {
            controlsBlock()
            controlsOverlay?.invoke()
        }
    }

    // The custom time bar is only configured in fullscreen with the default config. In every other
    // case the scrub callbacks are never attached.
    if (isFullscreen && config == PlayerControlsConfig.DEFAULT) {
        val timeBar: CustomDefaultTimeBar = view.findViewById(R.id.exo_progress)
        sideMargin?.let { margin ->
            (timeBar.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = margin
                rightMargin = margin
                timeBar.requestLayout()
            }
        }
        timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                onScrubStart?.invoke(position)
            }

            // Positions during a drag are ignored. Only the start and the release are reported.
            override fun onScrubMove(timeBar: TimeBar, position: Long) = Unit

            // Seeks to the release position even when canceled is true, then clears scrubbing
            // through onScrubStop.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                exoPlayer.seekTo(position)
                onScrubStop?.invoke(position)
            }
        })
    }

    // These run only once per remembered view, which binds the player to it.
    playerView.resizeMode = resizeMode
    playerView.player = exoPlayer
    playerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    playerView.performClick()

    playerView
}
