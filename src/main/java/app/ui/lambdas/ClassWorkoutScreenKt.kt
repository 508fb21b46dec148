package app.ui.lambdas

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.workout.whiteboard.ClassWorkoutViewModel
import app.workout3.WorkoutComposables
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.player4.rememberVideoPlayerState

/**
 * Full-screen class player. Playback events go to the view model, and subtitle cues go into local
 * state that WorkoutLabel draws.
 */
@Composable
public fun ClassWorkoutScreen(viewModel: ClassWorkoutViewModel) {
    val uiState = viewModel.uiState.value

    // An empty handler consumes system back presses, so back does nothing while this screen is
    // composed.
    BackHandler {}

    val classVideo by viewModel.classVideo.collectAsState()
    // Starts empty, so the label shows nothing until the player reports a cue.
    val subtitleText = remember { mutableStateOf("") }

    val videoPlayerState = rememberVideoPlayerState(
        playWhenReady = true,
        onIsPlayingChanged = { viewModel.onIsPlayingChanged(it) },
        onPlaybackStateChanged = { viewModel.onPlaybackStateChanged(it) },
        onPlayerError = { viewModel.onPlayerError(it) },
        onSubtitleTextChanged = { subtitleText.value = it },
    )

    // Runs again only when the selected subtitle changes.
    SetTitleEffect(value = uiState.subtitleSelected, videoPlayerState = videoPlayerState)

    WorkoutComposables.WorkoutControls(
        isWorkoutRunning = uiState.isWorkoutRunning,
        isControlVisible = uiState.showOverlay,
        isPlaying = uiState.isPlaying,
        isMuted = uiState.isMuted,
        interactionCount = uiState.interactionCount,
        heartRate = uiState.heartRate,
        subtitles = uiState.supportedVideoSubtitles,
        subtitleSelected = uiState.subtitleSelected,
        onSubtitleSelected = viewModel::updateSubtitleSelected,
        onOverlayVisibilityChange = viewModel::updateOverlayVisibility,
        onPauseClick = viewModel::onPauseClick,
        onResumeClick = viewModel::onResumeClick,
        onMuteSoundClick = viewModel::onMuteSoundClick,
        onSkipDurationClick = viewModel::onSkipDurationClick,
        onFinishClick = viewModel::onFinishClick,
        onCastClick = viewModel::castScreen,
        tutorialConfig = viewModel.tutorialConfig,
        onTutorialDismiss = viewModel::dismissTutorial,
    ) {
        // These effects live inside the controls' content, so they start and stop with it. On
        // their first run they push the current state to the player.
        PlayPauseEffect(uiState = uiState, videoPlayerState = videoPlayerState)
        SeekEffect(videoPlayerState = videoPlayerState, seekTime = uiState.seekTime)
        WorkoutComposables.WorkoutVideo(
            videoPlayerState = videoPlayerState,
            classVideo = classVideo,
            uiState = uiState,
            onCountdownResume = { ResumeOverlayAction(viewModel) },
            onCountdownCancel = { CancelCountdown(viewModel) },
            onRetryClick = { RefreshWorkout(viewModel) },
            onVideoClick = { ShowOverlayAndLog(viewModel) },
        )
        WorkoutLabel(text = subtitleText.value)
    }

}

@Composable
private fun WorkoutLabel(text: String) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The span sets white as well as the Text. That keeps the label white even if bodyMedium
        // carries another colour.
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
