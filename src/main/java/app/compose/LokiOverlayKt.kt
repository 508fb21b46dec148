/*
 * Draws the Loki assistant overlay as a bottom-aligned stack of a dimming surface, wave,
 * pending-action animation, text card, action panel and orb, each shown or hidden from
 * LokiOverlayUiState with its own transitions. The orb's onShown callback calls LokiOverlayDelay,
 * which sets textMessageVisible so the card can appear. It then either dismisses or sets
 * pendingDismiss when the screen is not resumed. pendingDismiss is shared with LokiOverlayEffect,
 * which clears it once the interaction finishes, and with the resume handler, which performs the
 * deferred dismissal. While the overlay is visible, back presses go to onAction, not onDismiss.
 */
package app.compose

import androidx.compose.foundation.layout.height
import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.loki.LokiActionPanel
import app.loki.LokiOrb
import app.loki.LokiOrbDimens
import app.loki.LokiOrbState
import app.loki.LokiTextMessageCard
import app.loki.LokiWave
import app.loki.pendingaction.LokiPendingAction
import app.compose.screen.ThemeLocals.LocalColors
import spacing.Spacing
import app.ui.LifecycleEventHandler
import t0.m0_2

@Composable
fun LokiOverlay(
    modifier: Modifier = Modifier,
    uiState: LokiOverlayUiState,
    onDismiss: (() -> Unit)?,
    onAction: (() -> Unit)?,
) {
    val textMessage = uiState.textMessage
    val isInteractionFinished = uiState.isLokiInteractionFinished
    val speechState = uiState.orbSpeechState
    val isOverlayVisible = uiState.isLokiOverlayVisible
    val hasTextMessage = textMessage != null
    val hasAnimation = uiState.animationRes != null
    // Starts false, and in this code only LokiOverlayDelay sets it true, so the card waits until
    // the orb has finished showing.
    val textMessageVisible = remember { mutableStateOf(false) }
    // Set when the dismissal had to wait until the screen is resumed again.
    val pendingDismiss = remember { mutableStateOf(false) }
    // Reading the lifecycle state flow as Compose state recomposes on each lifecycle change, so
    // the isResumed handed to LokiOverlayDelay follows the current composition.
    val isResumed = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState().value
        .isAtLeast(Lifecycle.State.RESUMED)
    LokiOverlayEffect(
        uiState = uiState,
        pendingDismiss = pendingDismiss,
    )

    // On resume, runs a dismissal that LokiOverlayDelay deferred, unless the interaction has
    // finished in the meantime.
    LifecycleEventHandler(
        onResume = {
            if (pendingDismiss.value && !uiState.isLokiInteractionFinished) {
                onDismiss?.invoke()
            }
        },
    )

    // The handler exists only while the overlay is visible, so back navigation behaves normally
    // otherwise.
    if (isOverlayVisible) {
        BackHandler(onBack = { onAction?.invoke() })
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The full-size surface is the Box's first child, so every later child draws above it.
        if (isOverlayVisible) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = LocalColors.current.overlayBackground,
                content = {},
            )
        }

        LokiWave(
            modifier = if (hasAnimation) m0_2.d(Modifier) else Modifier,
            isSpeaking = speechState is LokiOrbState.Speaking,
            visible = isOverlayVisible,
        )

        // This animation and the text card exclude each other: it needs animationRes set, while
        // the card needs it null.
        LokiPendingAction(
            modifier = m0_2.d(Modifier).padding(bottom = Spacing.pendingActionBottomPadding),
            visible = isOverlayVisible && hasAnimation,
            textMessage = uiState.textMessage,
            animationRes = uiState.animationRes,
        )

        // All five conditions must hold; for example, a visible overlay with no animation and a
        // revealed message still hides the card once the orb is AwaitingAction, which lets the
        // action panel take its place.
        val showTextMessage = isOverlayVisible &&
            !hasAnimation &&
            hasTextMessage &&
            textMessageVisible.value &&
            speechState !is LokiOrbState.AwaitingAction

        LokiTextMessageCard(
            modifier = (m0_2.d(Modifier)
                    .padding(horizontal = Spacing.messageHorizontalPadding)
                    .padding(bottom = LokiOverlayDimens.messageBottomPadding)).height(LokiOverlayDimens.messageHeight),
            visible = showTextMessage,
            text = buildString {
                // orEmpty keeps the text non-null; a null message hides the card anyway because
                // hasTextMessage is false.
                append(textMessage.orEmpty())
            },
            maxLines = 2,
            enter = scaleIn(tween(durationMillis = 300, delayMillis = 50)),
            exit = if (isInteractionFinished) {
                scaleOut(tween(durationMillis = 300, delayMillis = 50)) +
                    fadeOut(tween(durationMillis = 300, delayMillis = 50))
            } else {
                scaleOut(tween(durationMillis = 300, delayMillis = 50))
            },
            onClick = onAction,
        )

        // The panel appears only while the orb is awaiting an action.
        LokiActionPanel(
            modifier = m0_2.d(Modifier)
                .padding(bottom = LokiOverlayDimens.actionPanelBottomPadding)
                .padding(top = LokiOverlayDimens.actionPanelPadding)
                .padding(horizontal = LokiOverlayDimens.actionPanelPadding),
            visible = isOverlayVisible && speechState is LokiOrbState.AwaitingAction,
            enter = fadeIn(tween(durationMillis = 300, delayMillis = 50)) +
                slideInVertically(tween(durationMillis = 300, delayMillis = 50)),
            exit = fadeOut(tween(durationMillis = 300, delayMillis = 50)) +
                slideOutVertically(tween(durationMillis = 300, delayMillis = 50)) {
                    // The exit moves by half the panel's height: a 200 px panel goes down 100 px
                    // when finished, up 100 px otherwise.
                    if (uiState.isLokiInteractionFinished) it / 2 else -it / 2
                },
            onAction = onAction,
        )

        LokiOrb(
            modifier = m0_2.d(Modifier).padding(
                bottom = if (hasAnimation) {
                    // With an animation, both the padding and the orb size switch to their
                    // animation variants.
                    LokiOverlayDimens.orbBottomPaddingWithAnimation
                } else {
                    LokiOverlayDimens.orbBottomPadding
                },
            ),
            state = speechState,
            visible = isOverlayVisible,
            size = if (hasAnimation) LokiOrbDimens.sizeWithAnimation else LokiOrbDimens.size,
            enter = if (speechState is LokiOrbState.Static) {
                // A Static orb scales in place; other states slide in from below by their full
                // height.
                scaleIn(tween(durationMillis = 500))
            } else {
                slideInVertically(tween(durationMillis = 500)) { it }
            },
            exit = if (speechState is LokiOrbState.Static) {
                scaleOut(tween(durationMillis = 500))
            } else {
                // With an animation, the orb slides out twice its height (a 120 px orb moves 240
                // px); otherwise it moves its own height.
                slideOutVertically(
                    tween(
                        durationMillis = 500,
                        delayMillis = when {
                            // The order decides ties: an animation wins with 1000 ms, then
                            // AwaitingAction with 50 ms, finished with 0 ms, else 500 ms; a
                            // finished interaction that is still AwaitingAction waits 50 ms.
                            hasAnimation -> 1000
                            speechState is LokiOrbState.AwaitingAction -> 50
                            isInteractionFinished -> 0
                            else -> 500
                        },
                    ),
                ) { if (hasAnimation) it * 2 else it }
            },
            onShown = {
                LokiOverlayDelay(
                    hasTextMessage = hasTextMessage,
                    visible = textMessageVisible,
                    onDismiss = onDismiss,
                    isResumed = isResumed,
                    pendingDismiss = pendingDismiss,
                )
            },
        )
    }
}
