/*
 * Shows a full-screen grounding video with a close button in its top-end corner, and switches to a
 * fallback screen when playback fails. A saved continueAnyway flag decides which branch is
 * composed. The player's error callback sets the flag and reports onVideoError. In the fallback,
 * the primary button passes control to onContinueAnyway, and the secondary button clears the flag
 * so the player is composed again.
 */
package app.ui.state

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.Button
import app.ui.dimens11.Dimens
import app.ui.feedback.TextField
import playerstate.rememberVideoPlayerState
import app.player2.PlayerScreen
import testing.testTagged
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun GroundingMomentVideo(
    uiState: LorraLiaGroundingMomentVideoUiState,
    onVideoEnded: () -> Unit,
    onVideoSkipped: () -> Unit,
    onVideoError: () -> Unit,
    onContinueAnyway: () -> Unit,
) {
    // rememberSaveable keeps the flag across configuration changes, so the fallback stays on
    // screen after something like a rotation instead of restarting the video.
    var continueAnyway by rememberSaveable { mutableStateOf(false) }

    if (continueAnyway) {
        TextField(
            modifier = Modifier
                .background(LocalAppColors.current.background),
            title = stringResource(2131969773),
            body = stringResource(2131961387),
            primaryButtonLabel = stringResource(2131953423),
            secondaryButtonLabel = stringResource(2131958978),
            onPrimaryButtonClick = onContinueAnyway,
            onSecondaryButtonClick = { continueAnyway = false },
        )
        // Returning early skips everything below, so no player state is set up while the fallback
        // is shown.
        return
    }

    // The error lambda sets the flag before notifying the caller, so the next recomposition takes
    // the fallback branch.
    val videoPlayerState =
        rememberVideoPlayerState(
            playWhenReady = true,
            onEnded = { onVideoEnded() },
            onError = {
                continueAnyway = true
                onVideoError()
            },
        )

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        PlayerScreen(
            modifier = Modifier.fillMaxSize(),
            videoUrl = uiState.videoUrl,
            playerState = videoPlayerState,
            keepScreenOn = true,
            hideControls = true,
            layoutRes = 2131558468,
            playerViewId = 2131362210,
        )

        // The close button is declared after PlayerScreen in the Box, so it draws on top of the
        // video.
        Button(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = Dimens.screenPaddingTop, end = Dimens.screenPaddingEnd)
                .testTagged(
                    "grounding_moment_close_button",
                ),
            iconRes = R.drawable.icon_close,
            size = Dimens.iconButtonSize,
            iconSize = Dimens.iconSize,
            tint = LocalAppColors.current.iconTint,
            onClick = onVideoSkipped,
        )
    }
}
