/*
 * Hosts the player held by VideoPlayerState inside an Android player view and overlays loading
 * content while buffering. Effects keyed on videoUrl load the media and start progress updates for
 * each new URL. A separate effect reruns play/pause handling when the playing flag changes. The
 * current position, a saveable view flag and a saveable counter are shared between these effects
 * and the controls lambda. When the disposable effect is disposed the position is saved, and
 * lifecycle callbacks resume, pause or attach a listener.
 */
package app.compose.lambda

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.util.UnstableApi
import app.player2.createPlayerView
import app.player4.VideoPlayerState
import app.ui.components4.PlayerLifecycleObserver
import app.ui.dialogs2.PlayerResizeEffect
import app.ui.dialogs2.applySubtitleStyleAndKeepCaptions
import app.ui.effects.CallbackEffect

@UnstableApi
@Composable
fun VideoPlayerScreen(
    modifier: Modifier,
    videoUrl: String,
    state: VideoPlayerState,
    mediaId: String,
    loadingContent: @Composable () -> Unit = ItemLambdaHolder.itemLambda,
    positionMs: Long?,
    startPosition: Long?,
    playerHeightProvider: () -> Int = { 0 },
    layoutRes: Int = R.layout.exo_player_control_view,
    controllerRes: Int = R.id.exo_controller,
    onAction: (PlayerAction) -> Unit
) {
    val player = state.player
    val context = LocalContext.current

    // Reset to positionMs, or 0 when it is null, each time videoUrl changes, so a new video does
    // not inherit the old position.
    val currentPosition = remember(videoUrl) {
        mutableLongStateOf(positionMs ?: 0L)
    }

    val playerViewState = rememberSaveable {
        mutableStateOf(false)
    }

    val progressRunnable = rememberSaveable { mutableIntStateOf(0) }

    // A new videoUrl cancels the running load and starts it again for the new URL.
    LaunchedEffect(videoUrl) {
        PlayerUtils.loadVideo(
            player,
            context,
            videoUrl,
            mediaId,
            startPosition
        )
    }

    LaunchedEffect(videoUrl) {
        PlayerUtils.startProgressUpdates(state, currentPosition, videoUrl)
    }

    // Keyed on the value rather than the state object, so it relaunches on every play/pause
    // change.
    LaunchedEffect(state.isPlaying.value) {
        PlayerUtils.togglePlayPause(state, progressRunnable)
    }

    // Called on each recomposition with the height read from playerHeightProvider at that moment;
    // the trailing lambda renders the controls using the shared states.
    val view = createPlayerView(
        context,
        layoutRes,
        controllerRes,
        playerHeightProvider(),
        player,
        false
    ) {
        VideoPlayerControls(state, playerViewState, progressRunnable, currentPosition)
    }

    // Sets the subtitle style on the view returned above.
    view.subtitleView.applySubtitleStyleAndKeepCaptions(16, 1)

    view.h(view.g())

    player.T(0)

    player.b(1)

    CallbackEffect({}, false)

    Box(modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {

        PlayerResizeEffect(
            view = view,
            getHeight = playerHeightProvider
        )

        // The loading content is shown only while buffering and sits bottom-start inside the Box.
        if (state.isBuffering.value) {
            loadingContent()
        }
    }

    // Keyed on startPosition, so the save also runs whenever startPosition changes, not only when
    // the screen leaves composition.
    DisposableEffect(startPosition) {
        onDispose {
            PlayerUtils.savePosition(state, startPosition)
        }
    }

    // onPause calls player.pause directly; the other callbacks go through PlayerUtils with the
    // shared state.
    PlayerLifecycleObserver(
        player = player,
        onResume = { PlayerUtils.resume(state) },
        onPause = player::pause,
        onStop = { PlayerUtils.attachPlayerListener(state, onAction) }
    )
}
