/*
 * Shows an exercise demo video in a fixed-height, rounded box with a filled background, with an
 * optional caption laid over it. demoVideoBox builds the container and passes its URL, enabled
 * flag and callbacks straight to ExerciseDemoVideo. ExerciseDemoVideo keeps a remembered player
 * state and drives play and pause from the enabled flag. The caption is composed after the video
 * in the same Box, so it draws on top of it.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import dimens.SessionDimens
import app.player4.VideoPlayerState
import playerstate.rememberVideoPlayerState
import app.player2.VideoPlayer
import radius.CornerRadius
import spacing.Spacing
import app.compose.screen.ThemeLocals

/**
 * onEnded becomes the player's completion callback; onError defaults to a no-op, so playback
 * errors go nowhere unless the caller passes a handler.
 */
@Composable
fun demoVideoBox(
    videoUrl: String?,
    enabled: Boolean,
    onEnded: (VideoPlayerState) -> Unit,
    onError: (String, String) -> Unit = { _, _ -> },
    caption: String = stringResource(2131958623),
    showCaption: Boolean = false,
    captionColor: Color = ThemeLocals.colors.current.captionColor,
    captionPadding: Dp = Spacing.captionPadding
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(SessionDimens.demoVideoHeight)
            .clip(RoundedCornerShape(CornerRadius.videoContainer))
            .background(ThemeLocals.colors.current.primaryText),
        contentAlignment = Alignment.Center,
    ) {
        // Both children are centred by the Box's contentAlignment, and the caption, composed
        // later, draws above the video.
        ExerciseDemoVideo(videoUrl, enabled, onEnded, onError)
        if (showCaption) {
            captionText(caption, captionColor, captionPadding)
        }
    }
}

/**
 *  Video player for the exercise demo.
 *  @param videoUrl A [String] containing the url to the video
 *  @param enabled A [Boolean] indicating if the player should be playing
 *  @param onCompletion A lambda to be invoked when the video completes.
 *  @param onError A lambda to be invoked if an error happens during video playback.
 */

@Composable
fun ExerciseDemoVideo(
    videoUrl: String?,
    enabled: Boolean,
    onCompletion: (VideoPlayerState) -> Unit,
    onError: (String, String) -> Unit
) {
    // The state is remembered across recompositions, so autostart only reflects enabled at
    // creation; the error object is flattened into its code and message for the caller.
    val player = rememberVideoPlayerState(
        autostart = enabled,
        onCompletion = onCompletion,
        onError = { error -> onError(error.code, error.message) }
    )

    // Keyed on enabled and videoUrl, so it reruns when either changes: toggling enabled switches
    // between play and pause, and a new URL while enabled calls play again.
    LaunchedEffect(enabled, videoUrl) {
        if (enabled) player.play()
        else player.pause()
    }

    VideoPlayer(
        modifier = Modifier.fillMaxSize(),
        videoUrl = videoUrl,
        player = player,
        bannerModel = BannerModel,
        resizeMode = 2,
        onInvokeLocalFileViewer = {}
    )
}

@Composable
fun captionText(
    textCaption: String,
    textCaptionColor: Color,
    textCaptionSize: Dp
) {
    // textCaptionSize is applied as padding that insets the caption from the edges of the
    // full-size box.
    Box(modifier = Modifier.fillMaxSize().padding(textCaptionSize)) {
        Surface(
            shape = RoundedCornerShape(CornerRadius.caption),
            color = textCaptionColor
        ) {
            Text(text = textCaption)
        }
    }
}
