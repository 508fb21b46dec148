/*
 * Builds a video session screen in Compose. ScreenContent reads the view model's UI state and
 * creates the player state. It sends player events (video size, playing changes, errors),
 * lifecycle pauses and resumes, seeks and sheet actions to the view model, and keeps playback and
 * the activity's requested orientation in step with that state. VideoLayout is passed to
 * VideoPlayer as a content lambda. It draws a heart-rate background and a gradient header holding
 * the title, an optional duration and heart-rate status, the session controls and, for ACADEMY,
 * two time labels. A confirmation sheet sits beside the player, and either of its dismiss paths
 * also leaves fullscreen.
 */
package app.video

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talratix.guarda.common.domain.VideoOrientation
import com.talratix.guarda.media.player.controls.PlayerControlsConfig
import com.talratix.guarda.mind.session.logic.domain.VideoActivityType
import controls.SessionPlayerControls
import dimens.MindDimens
import display.isHorizontal
import extensions.orFalse
import gradient.headerGradient
import heartrate.HeartRateBackground
import heartrate.HeartRateStatus
import host.LocalHostActivity
import lifecycle.OnLifecycleEvents
import media.VideoDimensions
import navigation.Navigator
import player.rememberPlayerState
import sheet.ConfirmationSheet
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import util.formatMillis
import videoplayer.VideoPlayer
import viewmodel.navigatorViewModel

@Composable
fun VideoLayout(
    title: String,
    orientation: VideoOrientation,
    activityType: VideoActivityType,
    heartRateBarState: HeartRateBarState?,
    playerStartPosition: Long,
    playerCurrentPosition: Long,
    progress: () -> Float,
    onPlay: () -> Unit,
    onSeek: (Float) -> Unit,
    onSeekFinished: (Float) -> Unit,
) {

    // Horizontal orientations get the horizontal header height and medium spacing above the
    // controls. Every other orientation, VERTICAL included, gets the vertical height and large
    // spacing.
    val (headerHeight, controlsSpacing) = if (orientation.isHorizontal()) {
        MindDimens.horizontalHeaderHeight to Spacing.medium
    } else {
        MindDimens.verticalHeaderHeight to Spacing.large
    }

    // ACADEMY titles use the smaller bodyMedium style, and every other activity type gets
    // bodyLarge.
    val textStyle = if (activityType == VideoActivityType.ACADEMY) {
        LocalTitleTypography.current.bodyMedium
    } else {
        LocalTitleTypography.current.bodyLarge
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // A null heart-rate state goes through orFalse, so the background is drawn as inactive
        // rather than skipped.
        HeartRateBackground(orientation.isHorizontal(), heartRateBarState?.isActive.orFalse())

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight)
                .background(headerGradient())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.medium)
            ) {
                // Horizontal videos stack the duration and title on the left with heart rate on
                // the right. An orientation that is neither horizontal nor VERTICAL shows no title
                // row at all, only the controls.
                if (orientation.isHorizontal()) {
                    MindControls(
                        title,
                        textStyle,
                        heartRateBarState,
                        playerStartPosition,
                        activityType,
                    )
                }

                if (orientation == VideoOrientation.VERTICAL) {
                    ActionsRow(
                        title,
                        textStyle,
                        heartRateBarState,
                        playerStartPosition,
                        activityType
                    )
                }

                Spacer(modifier = Modifier.height(controlsSpacing))

                // The first flag is true only for ACADEMY, and the remaining slots get fixed
                // false, zero and null values. Progress stays a lambda, so the controls read the
                // current player progress each time they call it instead of a value captured when
                // this layout composed.
                SessionPlayerControls(
                    Modifier
                        .fillMaxWidth()
                        .height(MindDimens.controlsHeight),
                    activityType == VideoActivityType.ACADEMY,
                    false,
                    0L,
                    0L,
                    null,
                    progress,
                    onPlay,
                    onSeek,
                    onSeekFinished,
                )

                // Only ACADEMY shows the pair of time labels. ScreenContent fills them with
                // uiState.startPosition on the left and uiState.duration on the right.
                if (activityType == VideoActivityType.ACADEMY) {
                    Spacer(modifier = Modifier.height(Spacing.small))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = formatMillis(playerStartPosition),
                            color = LocalColors.current.textPrimary,
                            style = LocalBodyTypography.current.labelLarge,
                        )
                        Text(
                            text = formatMillis(playerCurrentPosition),
                            color = LocalColors.current.textPrimary,
                            style = LocalBodyTypography.current.labelLarge,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one bottom-aligned row with the title column on the left and the heart-rate status on
 * the right. The duration parameter receives playerStartPosition from VideoLayout, and it is shown
 * only for MIND. A null heart-rate state drops the status and leaves the spacer filling the gap.
 */
@Composable
fun MindControls(
    title: String,
    textStyle: TextStyle,
    heartRateBarState: HeartRateBarState?,
    duration: Long,
    activityType: VideoActivityType
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.small)
        ) {
            if (activityType == VideoActivityType.MIND) {
                DurationText(duration)
            }
            TitleText(title, textStyle)
        }

        // The weighted spacer takes all leftover width, which pushes HeartRateStatus to the end
        // edge whatever the title length.
        Spacer(modifier = Modifier.weight(1f))

        if (heartRateBarState != null) {
            HeartRateStatus(
                Modifier.widthIn(max = MindDimens.heartRateMaxWidth),
                heartRateBarState,
            )
        }
    }
}

/**
 * Vertical variant of the header. For MIND, the duration gets its own line with small spacing
 * below it. The title and heart-rate status then share a row spread to both edges by SpaceBetween.
 */
@Composable
fun ActionsRow(
    title: String,
    textStyle: TextStyle,
    heartRateBarState: HeartRateBarState?,
    duration: Long,
    activityType: VideoActivityType
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (activityType == VideoActivityType.MIND) {
            DurationText(duration)
            Spacer(modifier = Modifier.height(Spacing.small))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            TitleText(title, textStyle)

            if (heartRateBarState != null) {
                HeartRateStatus(
                    Modifier.widthIn(max = MindDimens.heartRateMaxWidth),
                    heartRateBarState,
                )
            }
        }
    }
}

/**
 * Owns the screen's local state (requested orientation, overlay, fullscreen, resume flag) and the
 * player state. It wires all of them to the view model and composes the player, the layout and the
 * confirmation sheet.
 */
@Composable
fun ScreenContent(
    navigator: Navigator,
    viewModel: MediaSessionViewModel = navigatorViewModel(navigator),
) {
    val uiState = viewModel.uiState.value
    // Starts at 0 until either a video size or a screen orientation mode arrives. VideoPlayer
    // reads it through a lambda, so it always sees the newest value.
    val requestedOrientation = remember { mutableIntStateOf(0) }
    // The cast throws if the host is not an Activity, so this screen can only run inside one.
    val activity = LocalHostActivity.current as Activity
    val isOverlayVisible = remember { mutableStateOf(false) }
    val isFullscreen = remember { mutableStateOf(false) }
    // Records whether playback was running at pause time, so resume restarts only a video that was
    // actually playing.
    val wasPlaying = remember { mutableStateOf(false) }

    // On a size change the orientation is resolved against uiState.screenOrientation, or 0 when
    // that is null. For example, a 1080 by 1920 video with mode 0 resolves to 4. The view model is
    // then told about the new size.
    val playerState = rememberPlayerState(
        0,
        uiState.isPlaying,
        { videoSize ->
            requestedOrientation.intValue = resolveOrientation(uiState.screenOrientation ?: 0, videoSize)
            viewModel.onVideoSizeChanged(videoSize)
        },
        { isPlaying -> viewModel.onIsPlayingChanged(isPlaying) },
        { error -> viewModel.onPlayerError(error) },
        null,
        null,
        null,
        null,
    )

    // The fourth callback pauses and the fifth resumes. wasPlaying must be read before pause(),
    // because afterwards the player reports not playing and resume would never restart playback.
    OnLifecycleEvents(
        null,
        null,
        null,
        {
            wasPlaying.value = playerState.isPlaying
            playerState.pause()
            viewModel.onScreenPaused(isFullscreen.value)
        },
        {
            if (wasPlaying.value) {
                playerState.play()
            }
            viewModel.onScreenResumed(isFullscreen.value)
        },
        null,
        null,
        null,
    )

    // Moves the player first and then reports the same fraction to the view model. VideoLayout
    // uses this for dragging the seek bar.
    val onSeek: (Float) -> Unit = { position ->
        playerState.seekTo(position)
        viewModel.onSeek(position)
    }
    // Shared by both sheet dismiss callbacks, so closing the sheet in any way also drops
    // fullscreen.
    val dismissBottomSheet = {
        viewModel.dismissBottomSheet()
        isFullscreen.value = false
    }

    // Re-runs each time uiState.isPlaying changes, making the view model's flag drive the player.
    // The player's own changes come back through onIsPlayingChanged.
    LaunchedEffect(uiState.isPlaying) {
        if (uiState.isPlaying) {
            playerState.play()
        } else {
            playerState.pause()
        }
    }

    LaunchedEffect(uiState.screenOrientation) {
        // A null mode leaves both the stored and the activity orientation unchanged. The stored
        // value and the activity both get the resolved one, using the video size
        // known at this moment.
        val mode = uiState.screenOrientation ?: return@LaunchedEffect
        // For example, mode 6 with a portrait video resolves to 0, since modes 6 and 8 never yield
        // 4.
        requestedOrientation.intValue = resolveOrientation(mode, playerState.videoSize)
        activity.requestedOrientation = resolveOrientation(mode, playerState.videoSize)
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The fullscreen setter and the overlay flag are local state. The player gets the
        // orientation only through the lambda that reads requestedOrientation.
        VideoPlayer(
            Modifier
                .fillMaxSize()
                .background(LocalColors.current.background)
                .padding(bottom = Spacing.large),
            uiState.videoUrl,
            null,
            uiState.videoOrientation,
            PlayerControlsConfig.MIND,
            playerState,
            {},
            null,
            null,
            uiState.duration,
            null,
            uiState.startPosition,
            null,
            true,
            false,
            isOverlayVisible.value,
            uiState.activityType == VideoActivityType.ACADEMY,
            isFullscreen.value,
            { isFullscreen.value = it },
            false,
            { requestedOrientation.intValue },
            0,
            2131558466,
            2131362209,
            0f,
            viewModel::onPlayerPause,
            viewModel::onPlayerResume,
            viewModel::showBottomSheet,
            { first, second, third -> viewModel.onPlayerControlEvent(first, second, third) },
            null,
            {
                // Here seek-finished only hides the overlay, while the position itself goes
                // through onSeek.
                VideoLayout(
                    uiState.sessionTitle,
                    uiState.videoOrientation,
                    uiState.activityType,
                    uiState.heartRateBarState,
                    uiState.startPosition,
                    uiState.duration,
                    { playerState.progress },
                    { playerState.togglePlayPause() },
                    onSeek,
                    { isOverlayVisible.value = false },
                )
            },
            null,
        )
    }

    // Visibility comes from uiState.isBottomSheetVisible, and the chosen action is forwarded to
    // the view model unchanged.
    ConfirmationSheet(
        2131962110,
        2131962109,
        uiState.isBottomSheetVisible,
        uiState.duration,
        { viewModel.onBottomSheetAction(it) },
        dismissBottomSheet,
        dismissBottomSheet,
    )
}

/**
 * Draws the title in the primary text colour with the style chosen by the caller.
 */
@Composable
fun TitleText(
    title: String,
    textStyle: TextStyle,
) {
    Text(
        text = title,
        color = LocalColors.current.textPrimary,
        style = textStyle
    )
}

/**
 * Formats a millisecond value with formatMillis in displaySmall label typography.
 */
@Composable
fun DurationText(duration: Long) {
    Text(
        text = formatMillis(duration),
        color = LocalColors.current.textPrimary,
        style = LocalLabelTypography.current.displaySmall,
    )
}

// Returns 4 when the video is taller than it is wide and the mode is neither 6 nor 8, otherwise 0.
fun resolveOrientation(mode: Int, videoSize: VideoDimensions): Int {
    // Strict comparison, so a square video counts as not portrait. For example, 1920 by 1920
    // returns 0 for any mode.
    val isPortrait = videoSize.height > videoSize.width
    // For example, 720 by 1280 with mode 0 gives 4, but with mode 8 it gives 0.
    if (mode != 6 && mode != 8 && isPortrait) {
        return 4
    }
    return 0
}
