/*
 * Shows a video with overlaid controls and swaps it for a retry panel once playback reports an
 * error. showVideoWithRetry holds a hasError flag. The player state's error callback sets it, and
 * the panel's reload button clears it before calling onVideoRetry. showPlayer stacks the player
 * and StoryPlayerControls in one Box.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components4.StoryPlayerActions
import app.ui.components4.StoryPlayerControls
import app.player2.PlayerScreen
import app.player4.VideoPlayerState
import app.player4.rememberVideoPlayerState
import app.ui.feedback.TextField
import colors.AppColors
import app.ui.state2.createMutableState
import app.chat.ui.PhysicalTherapistVideoEffect

object VideoPlayerScreens {

    /**
     * Display video player with controls.
     */
    @Composable
    fun showPlayer(
        modifier: Modifier,
        videoUrl: String,
        videoPlayerState: VideoPlayerState,
        storyPlayerActions: StoryPlayerActions
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(AppColors.current.videoBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // Video player
            PlayerScreen(
                modifier = Modifier.fillMaxSize(),
                videoUrl = videoUrl,
                playerState = videoPlayerState
            )

            // Controls overlay
            StoryPlayerControls(
                storyPlayerActions = storyPlayerActions
            )
        }
    }

    /**
     * Full video player screen with retry UI.
     */
    @Composable
    fun showVideoWithRetry(
        modifier: Modifier,
        videoUrl: String,
        autoPlay: Boolean,
        onVideoRetry: () -> Unit,
        onVideoEnded: () -> Unit,
        onVideoError: () -> Unit
    ) {
        // Remembered within the composition, so the error panel stays up across recompositions
        // until reload clears the flag.
        var hasError by remember { createMutableState(false) }

        if (hasError) {
            // The close button ends the flow through onVideoEnded, so callers see closing after an
            // error the same way as a finished video.
            TextField(
                footerTextResId = stringResource(Res.string.have_problem_during_video_load),
                secondFooterTextResId = stringResource(Res.string.please_reload_video),
                footerButtonTextResId = stringResource(Res.string.reload),
                closeButtonTextResId = stringResource(2131952394),
                footerButtonClick = {
                    hasError = false
                    onVideoRetry()
                },
                closeButtonCallback = { onVideoEnded() }
            )
        } else {
            // This state lives only in the else branch, so it leaves the composition while the
            // error panel is shown. After a reload, a fresh player state is created rather than
            // the failed one being reused.
            val videoPlayerState = rememberVideoPlayerState(
                autoPlay = false,
                videoPlayEnded = { onVideoEnded() },
                videoPlayError = {
                    hasError = true
                    onVideoError()
                }
            )

            // The effect restarts whenever autoPlay changes, cancelling the previous run, and
            // receives the player state created just above.
            LaunchedEffect(autoPlay) {
                PhysicalTherapistVideoEffect(autoPlay, videoPlayerState)
            }

            // Next and previous do nothing here; stop and play map onto pause and play of the same
            // player state.
            showPlayer(
                modifier = Modifier,
                videoUrl = videoUrl,
                videoPlayerState = videoPlayerState,
                storyPlayerActions = StoryPlayerActions(
                    nextClick = {},
                    prevClick = {},
                    stopClick = videoPlayerState::pause,
                    playClick = videoPlayerState::play
                )
            )
        }
    }
}
