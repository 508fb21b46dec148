package app.player2

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

import app.player.config.rememberPlayerConfig
import app.player.dimens.PlayerDimens
import app.player.overlay.ControlsOverlay
import app.ui.button.SkipIconButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.ui.theme.backgroundTransparent

@Composable
fun SkipButton(text: String, onSkipClick: () -> Unit, icon: @Composable BoxScope.() -> Unit) {
    // Drives both the player's controls and the overlay; starts hidden.
    val isSkipVisible = remember {
        mutableStateOf(false)
    }
    // Shared by the player tap target and the overlay, so presses on either go through one source.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Tapping anywhere on the video toggles the controls
        val playerModifier = Modifier
                .fillMaxSize()
                .clickable(
                        interactionSource = interactionSource,
                        indication = null
                ) { isSkipVisible.value = !isSkipVisible.value }
        val playerConfig = rememberPlayerConfig(autoPlay = true)
        VideoPlayer(
                modifier = playerModifier,
                url = text,
                config = playerConfig,
                onVideoEnd = {},
                repeatMode = 2,
                layoutRes = R.layout.view_video_player,
                playerViewId = R.id.player_view,
                controls = icon,
                controlsVisible = isSkipVisible.value
        )
        // Drawn above the player; tapping it only hides the controls, whereas tapping the player
        // toggles them.
        ControlsOverlay(
                modifier = Modifier.statusBarsPadding(),
                visible = isSkipVisible.value,
                interactionSource = interactionSource,
                onClick = { isSkipVisible.value = false }
        )
        // The gradient runs from transparent at the top to the background colour at the bottom,
        // behind the skip button.
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(
                                Brush.verticalGradient(
                                        0f to ThemeLocals.colors.current.backgroundTransparent(),
                                        1f to ThemeLocals.colors.current.background
                                )
                        )
        ) {
            // Bottom-end and padded past the navigation bar so the button stays clear of system
            // insets.
            SkipIconButton(
                    modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .navigationBarsPadding()
                            .padding(Dimens.sizeTwelveAlias),
                    size = PlayerDimens.skipButtonSize,
                    iconSize = PlayerDimens.skipButtonSize,
                    onClick = onSkipClick
            )
        }
    }
}
