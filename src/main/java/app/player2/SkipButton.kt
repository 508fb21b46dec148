/*
 * Plays the video at the uri given as text full-screen and on repeat. A skip button sits at the
 * bottom end over a gradient that fades from transparent into the background colour. Tapping the
 * video toggles a remembered flag. That flag decides whether the caller's icon is drawn as the
 * player's overlay. The skip button is always shown and calls onSkipClick directly. The player
 * state starts in playing mode, so the clip begins at once.
 */
package app.player2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.toArgb
import androidx.media3.ui.AspectRatioFrameLayout
import app.player4.rememberVideoPlayerState
import app.ui.button.SkipIconButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

@Composable
fun SkipButton(text: String, onSkipClick: () -> Unit, icon: @Composable BoxScope.() -> Unit) {
    // Overlay starts hidden, and each tap on the video flips it.
    val isSkipVisible = remember {
        mutableStateOf(false)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Tapping anywhere on the video toggles the controls; the clip plays at once, over and over.
        val playerState = rememberVideoPlayerState(isPlaying = true)
        // Reassigned on every recomposition of this Box. Player state is remembered, so this only
        // sets the same repeat mode again.
        playerState.player.repeatMode = 2
        // The caller's text is passed straight through as the media uri.
        VideoPlayer(
                modifier = Modifier.fillMaxSize(),
                backgroundColor = ThemeLocals.colors.current.background.toArgb(),
                uri = text,
                state = playerState,
                overlay = { if (isSkipVisible.value) icon() },
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT,
                onClick = { isSkipVisible.value = !isSkipVisible.value }
        )
        // Laid out after the player so it draws on top. The gradient keeps the button readable
        // over bright frames.
        Box(
                modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(
                                Brush.verticalGradient(
                                        0f to ThemeLocals.colors.current.backgroundTransparent,
                                        1f to ThemeLocals.colors.current.background
                                )
                        )
        ) {
            // Placed at the bottom end and padded above the navigation bar. Button and icon share
            // the same size.
            SkipIconButton(
                    modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .navigationBarsPadding()
                            .padding(Dimens.sizeTwelveAlias),
                    size = Dimens.sizeFortyEight,
                    iconSize = Dimens.sizeFortyEight,
                    onClick = onSkipClick
            )
        }
    }
}
