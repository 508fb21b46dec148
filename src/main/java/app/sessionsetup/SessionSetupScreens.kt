/*
 * Provides two session-setup composables. The first lays a vertical theme gradient across the
 * bottom third of whatever space it fills. The second wraps a video player in a box framed by
 * insetFrame. The player fades in and out with the setup stage, and video capture is tied to the
 * placement stage.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.modifiers.insetFrame
import app.ui.palette.gradientEnd
import app.compose.screen.ThemeLocals.LocalAppColors
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage

@Composable
fun PlacementProgressBar(
    modifier: Modifier = Modifier,
) {
    // The outer Box takes the caller's modifier and fills it, so the gradient always sits at the
    // bottom of that area.
    Box(modifier = modifier.fillMaxSize()) {
        // Gradient over the bottom third of the screen
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1f / 3f)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            LocalAppColors.current.gradientStart,
                            LocalAppColors.current.gradientEnd
                        )
                    )
                )
        )
    }
}

@Composable
fun SetupVideoPlayer(
    stage: SessionSetupStage,
    uri: String,
    upsideDown: Boolean,
    onVideoComplete: () -> Unit,
    content: @Composable () -> Unit
) {
    // The inset is 18 dp when upsideDown is true and 0 dp otherwise.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .insetFrame(if (upsideDown) 18.dp else 0.dp, RectangleShape)
    ) {
        // The player is shown only in the SETUP, PLACEMENT and PLACEMENT_FINISHING stages, and it
        // fades in or out over 500 ms when the stage enters or leaves that set.
        AnimatedVisibility(
            visible = stage == SessionSetupStage.SETUP || stage == SessionSetupStage.PLACEMENT || stage == SessionSetupStage.PLACEMENT_FINISHING,
            enter = fadeIn(animationSpec = tween(500)),
            exit = fadeOut(animationSpec = tween(500))
        ) {
            // The player plays once without looping. startCaptureOnReady is true only in
            // PLACEMENT, so in SETUP and PLACEMENT_FINISHING the same video plays without it.
            SessionVideoPlayer(
                videoFile = uri,
                loop = false,
                startCaptureOnReady = (stage == SessionSetupStage.PLACEMENT),
                onPlayIcon = false,
                onVideoComplete = onVideoComplete
            ) {
                // The caller's content is passed on as the player's own slot content, inside the
                // visibility animation.
                content()
            }
        }
    }
}
