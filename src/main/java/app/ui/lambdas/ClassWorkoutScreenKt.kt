/*
 * Draws a video class inside the workout session frame, driving a player from the view model's
 * state and feeding playback back into it. The state's isWorkoutRunning flag plays or pauses the
 * player through PlayPauseEffect. A loop reports the position once a second, and the player's
 * callbacks return the end of the video and the subtitle cues. The chosen subtitle language goes
 * to the track selector. The cue text lives only in this composable, and WorkoutLabel draws it
 * over the video.
 */
package app.ui.lambdas

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.media3.ui.AspectRatioFrameLayout
import app.workout.whiteboard.ClassWorkoutViewModel
import app.workout.screen.WorkoutSessionScreen
import app.ui.components4.OnLifecycleEvents
import app.ui.dialog.ConfirmationDialog
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.player2.VideoPlayer
import app.player4.rememberVideoPlayerState
import kotlinx.coroutines.delay

@Composable
public fun ClassWorkoutScreen(viewModel: ClassWorkoutViewModel) {
    val uiState = viewModel.state.value

    // The empty handler consumes the system back press, so back does nothing on this screen.
    BackHandler {}

    // Holds the current cue text across recompositions. It starts empty, so no subtitle shows
    // until a cue arrives.
    val subtitleText = remember { mutableStateOf("") }

    val videoPlayerState = rememberVideoPlayerState(
        isPlaying = uiState.isWorkoutRunning,
        onEnded = { viewModel.onVideoEnded() },
        onCueGroup = { cueGroup -> subtitleText.value = cueGroup.cues.joinToString("\n") { it.text ?: "" } },
    )

    SetTitleEffect(value = uiState.subtitleSelected, videoPlayerState = videoPlayerState)

    // The controls over the class: pause or resume and finish, the time left of the video and the
    // countdown before it goes on (the session frame that the whiteboard workout draws too).
    WorkoutSessionScreen(
        isPaused = !uiState.isWorkoutRunning,
        isVoiceMuted = false,
        isMusicMuted = uiState.isBackgroundSoundMute,
        isTutorialVisible = false,
        isOverlayVisible = uiState.showOverlay,
        isRest = false,
        isLastExercise = true,
        countdownValue = uiState.countdownValue,
        currentExercise = 0,
        totalExercises = 0,
        remainingSeconds = ((uiState.videoDuration - uiState.currentDuration) / 1000).toInt(),
        onOverlayVisibilityChange = viewModel::onRunningToggled,
        onPauseClick = viewModel::onPauseClick,
        onResumeClick = viewModel::onResumeClick,
        onMuteMusicClick = null,
        onMuteVoiceClick = {},
        onNextExerciseClick = {},
        onSkipRestClick = {},
        onFinishClick = viewModel::onFinishClick,
        showCountdown = uiState.showCountdown,
    ) {
        PlayPauseEffect(uiState = uiState, videoPlayerState = videoPlayerState)
        // Each second the video plays, its position goes to the view model (the time shown, the
        // class's star progress).
        LaunchedEffect(videoPlayerState) {
            while (true) {
                delay(1000)
                val player = videoPlayerState.player
                // A paused or still-loading player sends nothing, because this needs both playback
                // and a positive duration.
                if (player.isPlaying && player.duration > 0) viewModel.onVideoProgress(player.currentPosition, player.duration)
            }
        }
        VideoPlayer(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = android.graphics.Color.BLACK,
            uri = uiState.workout?.video.orEmpty(),
            state = videoPlayerState,
            overlay = {},
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT,
            onClick = { viewModel.onRunningToggled(!uiState.showOverlay) },
        )
        WorkoutLabel(text = subtitleText.value)
    }

    // The finish button's confirmation.
    ConfirmationDialog(viewModel.syncGate, viewModel::onFinishWorkoutFromDialog, viewModel::onCancelDialog, null, null, null, null)

    // Leaving the screen (the app goes to the background) pauses the class.
    OnLifecycleEvents(onStop = { if (viewModel.state.value.isWorkoutRunning) viewModel.onPauseClick() })
}

/**
 * Pins the subtitle to the bottom centre in white text on a 70% translucent overlay colour. With
 * empty text the style covers nothing, so no background shows.
 */
@Composable
private fun WorkoutLabel(text: String) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Text(
            text = buildAnnotatedString {
                append(text)
                // Text on a translucent background across the whole label
                addStyle(
                    style = ThemeLocals.LocalTypography.current.bodyMedium.copy(
                        color = Color.White,
                        background = ThemeLocals.LocalColors.current.overlayBackground.copy(alpha = 0.7F)
                    ).toSpanStyle(),
                    start = 0,
                    end = text.length
                )
            },
            modifier = Modifier.padding(bottom = Dimens.spacingLarge),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
