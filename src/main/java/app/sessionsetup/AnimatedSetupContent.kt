/*
 * Plays the setup video with autoplay and fades a setup overlay in over 500 ms while the stage is
 * SETUP, and out again when it leaves. The player callbacks are built from ActionHandler and
 * EventHandler and remembered, so the player sees stable instances across recompositions.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.player2.VideoPlayer
import app.player2.rememberVideoPlayerState
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage

class AnimatedSetupContent(private val stage: SessionSetupStage, private val onDone: () -> Unit, private val onVideoError: (String, String) -> Unit, private val videoUri: String) : (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Finishing the video only completes the step while still in SETUP
        val onEnded = remember(stage, onDone) { ActionHandler(0, stage, onDone) }
        // Recreated only when onVideoError changes; on failure it reports the player's error code
        // and message, or empty strings when no error is set.
        val onError = remember(onVideoError) { EventHandler(onVideoError, 0) }
        val videoPlayer = app.player2.rememberVideoPlayerState(autoPlay = true, onEnded = onEnded, onError = onError)
        val onClick = remember { PlayerActions(1) }
        app.player2.VideoPlayer(
            videoUri = videoUri,
            videoPlayerState = videoPlayer,
            isCCVisible = false,
            onClick = onClick
        )
        // The player keeps playing under the overlay in every stage; only the overlay's visibility
        // depends on the stage.
        AnimatedVisibility(
            visible = stage == SessionSetupStage.SETUP,
            enter = fadeIn(animationSpec = tween(durationMillis = 500)),
            exit = fadeOut(animationSpec = tween(durationMillis = 500))
        ) {
            SetupOverlay()
        }
    }
}
