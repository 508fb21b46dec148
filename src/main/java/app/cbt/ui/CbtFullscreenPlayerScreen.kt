/*
 * Shows a lesson video fullscreen and routes every player and sheet event to
 * CbtFullscreenPlayerViewModel, redrawing from the view model's state. The player reports
 * positions through two paths. The player state's onPositionChanged updates playerCurrentPosition,
 * while onProgressChanged, built by currentPositionListener, stores sessionStartTime, which the
 * view model later uses for the leave threshold and analytics. Playing and pausing are driven only
 * by the startPlaying flag, so the close button, the sheet's buttons and the end of the video act
 * by changing that flag.
 */
package app.cbt.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.player2.PlayerScreen
import app.player.state.rememberVideoPlayerState
import app.ui.components.ImageIconButton
import app.ui.dimens11.Dimens
import app.ui.sheet.LeaveSessionBottomSheet
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun CbtFullscreenPlayerScreen(
    viewModel: CbtFullscreenPlayerViewModel
) {
    val state = viewModel.state.value
    val playerState = rememberVideoPlayerState(
        startPlaying = state.startPlaying,
        onPositionChanged = { viewModel.onPositionChanged(it) }
    )

    // Keyed on startPlaying, so it runs on first composition and again only when the flag flips.
    // showBottomSheet and onPlaybackEnded set it false and pause the video; cancel or dismiss set
    // it true and resume.
    LaunchedEffect(state.startPlaying) {
        if (state.startPlaying) {
            playerState.play()
        } else {
            playerState.pause()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // startPosition and currentPosition both come from playerCurrentPosition, which
        // showBottomSheet overwrites with sessionStartTime when the sheet opens.
        PlayerScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.surface)
                .padding(bottom = Dimens.spacingSmall),
            videoUri = state.videoUri,
            playerState = playerState,
            loadingContent = { CircularProgressIndicator() },
            startPosition = state.playerCurrentPosition,
            currentPosition = state.playerCurrentPosition,
            isFullscreen = true,
            playerLayoutRes = 2131558468,
            playerViewId = 2131362210,
            onPlaybackEnded = { viewModel.onPlaybackEnded() },
            onProgressChanged = remember(viewModel) { currentPositionListener(viewModel) }
        )

        // Close button: pauses playback and asks before leaving the session
        ImageIconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = Dimens.spacingTiny, top = Dimens.spacingLarge),
            iconRes = 2131231279,
            size = Dimens.spacingTiny,
            colorFilter = ColorFilter.tint(LocalAppColors.current.onSurface),
            onClick = viewModel::showBottomSheet
        )

        // Visible while isToShowBottomSheet is true. Confirm leaves through onLeavePlayer(false),
        // cancel logs a cancel event and resumes, and dismiss resumes without logging.
        LeaveSessionBottomSheet(
            titleRes = 2131953309,
            descriptionRes = 2131953293,
            isVisible = state.isToShowBottomSheet,
            currentPosition = state.playerCurrentPosition,
            onConfirmClick = { viewModel.onLeaveSessionConfirmClick() },
            onCancelClick = viewModel::onLeaveSessionCancelClick,
            onDismiss = viewModel::hideBottomSheet
        )
    }
}
