/*
 * Draws a full-screen session layout: the caller's content sits underneath, with a row of action
 * buttons overlaid at the top and a button panel overlaid at the bottom. One flag, isSkipVisible,
 * shows and hides both overlays together. Each overlay wraps its content in AnimatedVisibility,
 * using a 500 ms FastOutSlowIn slide combined with a fade. The top row slides in from above and
 * the bottom panel from below. Every callback is passed through unchanged to the composables that
 * draw the buttons.
 */
package app.ui.session

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/**
 * Because the modifier goes on AnimatedVisibility itself, the caller's alignment and insets stay
 * in place while the panel animates in or out.
 */
@Composable
fun AnimatedSessionPanel(
    modifier: Modifier,
    isVisible: Boolean,
    onClick: () -> Unit,
    onRestartSessionClick: (Boolean) -> Unit,
) {
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        // slides in from and out to the bottom edge
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
            initialOffsetY = { it },
        ) + fadeIn(),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
            targetOffsetY = { it },
        ) + fadeOut(),
    ) {
        // The lambda runs with AnimatedVisibilityScope as its receiver, and
        // SessionVisibilityContent needs that receiver because it is declared as an extension on
        // that scope.
        SessionVisibilityContent(onClick, onRestartSessionClick)
    }
}

/**
 * Both overlays read the same isSkipVisible flag, so they always enter and leave together, and
 * onSkipClick reaches only the bottom panel.
 */
@Composable
fun SessionScreen(
    isSkipVisible: Boolean,
    onSkipClick: () -> Unit,
    onLeaveSessionClick: () -> Unit,
    onRestartSessionClick: (Boolean) -> Unit,
    onReplayDemoClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The content is drawn first, so it sits below both overlays in z-order.
        content()
        // This inner full-size Box gives the two overlays a BoxScope, which is what lets them call
        // align against the whole screen.
        Box(modifier = Modifier.fillMaxSize()) {
            // Action buttons at top
            SessionActionButtons(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.safeDrawing)
                    .padding(Dimens.screenEdgePadding),
                isSessionStartVisible = isSkipVisible,
                onReplayDemoClick = onReplayDemoClick,
                onLeaveSessionClick = onLeaveSessionClick,
            )
            AnimatedSessionPanel(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.safeDrawing)
                    .padding(bottom = Dimens.bottomPanelPadding),
                isVisible = isSkipVisible,
                onClick = onSkipClick,
                onRestartSessionClick = onRestartSessionClick,
            )
        }
    }
}

@Composable
fun SessionActionButtons(
    modifier: Modifier,
    isSessionStartVisible: Boolean,
    onReplayDemoClick: () -> Unit,
    onLeaveSessionClick: () -> Unit,
) {
    // The offset is negated here, so a row 56 px tall starts at -56 and slides down from above the
    // top edge.
    AnimatedVisibility(
        visible = isSessionStartVisible,
        modifier = modifier,
        // slides in from and out to the top edge
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
            initialOffsetY = { -it },
        ) + fadeIn(),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
            targetOffsetY = { -it },
        ) + fadeOut(),
    ) {
        SessionActionButtonsContent(onReplayDemoClick, onLeaveSessionClick)
    }
}
