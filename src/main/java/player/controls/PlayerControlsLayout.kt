/*
 * Draws the control layer over a video player and picks one of two layouts: a bar layout when the
 * config is MIND, and a centered surface layout otherwise. PlayerControls works out the background
 * tint, a tap-to-toggle lambda and an accessibility label, then passes them to ControlsBar or
 * ControlsSurface, which fade their content in and out with showControls. The caller owns
 * visibility: nothing here stores it, and changes go out through onShowControlsChange and come
 * back as a new showControls value. While the controls are shown, an effect hides them after
 * CONTROLS_AUTO_HIDE_DELAY_MS.
 */
package player.controls

import com.talratix.guarda.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import com.talratix.guarda.common.domain.VideoOrientation
import com.talratix.guarda.media.player.controls.PlayerControlsConfig
import kotlinx.coroutines.delay

@Composable
fun PlayerControls(
    modifier: Modifier = Modifier,
    playing: Boolean,
    orientation: VideoOrientation = VideoOrientation.VERTICAL,
    config: PlayerControlsConfig = PlayerControlsConfig.DEFAULT,
    showControls: Boolean,
    hideTimerKey: Int,
    fullscreen: Boolean = true,
    onSeekBack: () -> Unit = {},
    onSeekForward: (() -> Unit)? = null,
    onCloseClick: () -> Unit = {},
    onBackClick: (() -> Unit)? = null,
    locked: Boolean = false,
    onFullscreenChange: ((Boolean) -> Unit)? = null,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    onLockClick: (() -> Unit)? = null,
    onShowControlsChange: (Boolean) -> Unit,
    muted: Boolean = false,
    onSelectItem: (Int) -> Unit = {},
    items: List<CustomAccessibilityAction> = listOf()
) {
    val controlsAlpha = 0.7f
    // The tint depends on state. Hidden controls with sound on use the light color. Otherwise MIND
    // uses the text color at 0.7 alpha, and every other config uses alpha40Primary, so hidden
    // controls while muted still get a darker tint.
    val alpha = if (!showControls && !muted) {
        PlayerTheme.colors.light
    } else if (config == PlayerControlsConfig.MIND) {
        PlayerTheme.colors.text.copy(alpha = controlsAlpha)
    } else {
        PlayerTheme.colors.alpha40Primary
    }
    // The custom accessibility actions from items are set on this shared container, so both
    // layouts expose them.
    val containerModifier = Modifier
        .fillMaxSize()
        .background(color = alpha)
        .semantics { customActions = items }
    // This flips the showControls value captured in this composition, so it always asks for the
    // opposite of what is drawn now.
    val toggleControls = { onShowControlsChange(!showControls) }
    val buttonContentDesc = if (showControls) {
        stringResource(R.string.player_hide_controls)
    } else {
        stringResource(R.string.player_show_controls)
    }
    // Restarted whenever the visibility or the timer key changes
    LaunchedEffect(showControls, hideTimerKey) {
        // Only the shown state starts a countdown. If the caller hides the controls or changes
        // hideTimerKey first, the running coroutine is cancelled, so no old hide fires. For
        // example, moving the key from 3 to 4 on a user action starts a fresh full delay.
        if (showControls) {
            delay(CONTROLS_AUTO_HIDE_DELAY_MS)
            onShowControlsChange(false)
        }
    }
    if (config == PlayerControlsConfig.MIND) {
        ControlsBar(
            modifier = containerModifier,
            playing = playing,
            orientation = orientation,
            showControls = showControls,
            fullscreen = fullscreen,
            muted = muted,
            onToggleControls = toggleControls,
            onPlayClick = onPlayClick,
            onPauseClick = onPauseClick,
            onFullscreenChange = onFullscreenChange,
            onLockClick = { onLockClick?.invoke() },
            onSelectItem = onSelectItem
        )
    } else {
        ControlsSurface(
            modifier = containerModifier
                .semantics { contentDescription = buttonContentDesc }
                .clickableWithoutRipple(onClick = { toggleControls() }),
            playing = playing,
            onSeekBack = onSeekBack,
            onSeekForward = onSeekForward,
            onCloseClick = onCloseClick,
            onBackClick = onBackClick,
            locked = locked,
            onFullscreenChange = onFullscreenChange,
            onPlayClick = onPlayClick,
            onPauseClick = onPauseClick,
            showControls = showControls
        )
    }
}

@Composable
fun ControlsBar(
    modifier: Modifier,
    playing: Boolean,
    orientation: VideoOrientation,
    showControls: Boolean,
    fullscreen: Boolean,
    muted: Boolean,
    onToggleControls: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    onFullscreenChange: ((Boolean) -> Unit)?,
    onLockClick: () -> Unit,
    onSelectItem: (Int) -> Unit
) {
    // The bar height is the x7 space when orientation.shouldNotFillMaxHeight() is true, and x10
    // otherwise.
    val spaceHeight = if (orientation.shouldNotFillMaxHeight()) {
        PlayerTheme.space.x7
    } else {
        PlayerTheme.space.x10
    }
    Box(modifier = modifier) {
        // The overlay shows only while muted. A tap selects item 0 first and then starts playback.
        ControlsOverlay(
            visible = muted,
            onClick = {
                onSelectItem(0)
                onPlayClick()
            }
        )
        // The bar content stays hidden while muted, even when showControls is true, so the overlay
        // is the only control then.
        AnimatedVisibility(
            visible = showControls && !muted,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ControlsBarContent(
                playing = playing,
                fullscreen = fullscreen,
                barHeight = spaceHeight,
                onToggleControls = onToggleControls,
                onPlayClick = onPlayClick,
                onPauseClick = onPauseClick,
                onLockClick = onLockClick,
                onFullscreenChange = onFullscreenChange,
                onSelectItem = onSelectItem
            )
        }
        // While the controls are hidden, invisible tap targets cover the box. The upper area takes
        // all the height left above a strip of controlsBarHeight.
        if (!showControls) {
            Column(modifier = Modifier.fillMaxSize()) {
                val showControlsDesc = stringResource(R.string.player_show_controls)
                // Tapping the area above the bar brings the controls back
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .semantics { contentDescription = showControlsDesc }
                        .clickableWithoutRipple(onClick = { onToggleControls() })
                )
                var barModifier = Modifier
                    .fillMaxWidth()
                    .height(PlayerDimens.controlsBarHeight)
                // The bottom strip toggles the controls only outside fullscreen. In fullscreen it
                // has no click handler.
                if (!fullscreen) {
                    barModifier = barModifier.clickableWithoutRipple(onClick = { onToggleControls() })
                }
                Box(modifier = barModifier)
            }
        }
    }
}

/**
 * Centers its content and fades it with showControls. Unlike ControlsBar, it takes no muted state
 * and has no overlay.
 */
@Composable
fun ControlsSurface(
    modifier: Modifier,
    playing: Boolean,
    onSeekBack: () -> Unit,
    onSeekForward: (() -> Unit)?,
    onCloseClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    locked: Boolean,
    onFullscreenChange: ((Boolean) -> Unit)?,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    showControls: Boolean
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AnimatedVisibility(
            visible = showControls,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ControlsSurfaceContent(
                playing = playing,
                locked = locked,
                onSeekBack = onSeekBack,
                onSeekForward = onSeekForward,
                onPlayClick = onPlayClick,
                onPauseClick = onPauseClick,
                onCloseClick = onCloseClick,
                onBackClick = onBackClick,
                onFullscreenChange = onFullscreenChange
            )
        }
    }
}
