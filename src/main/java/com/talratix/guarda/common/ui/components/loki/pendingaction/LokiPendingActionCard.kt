/*
 * Shows a banner whose contents appear and disappear in timed steps driven by a coroutine. The
 * composable remembers four states: whether the banner is shown, whether the sequence has
 * finished, and one content state each for the title and the count. A LaunchedEffect keyed on
 * animate passes these states to LokiPendingActionCardAnimation, which changes them over time. The
 * banner reads them back to fade its parts and to learn the finished flag.
 */
package com.talratix.guarda.common.ui.components.loki.pendingaction

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.loki2.PendingActionBanner

@Composable
internal fun LokiPendingActionCard(
    modifier: Modifier,
    animate: Boolean,
    title: String?,
    count: Int?,
    animationEnterTransition: EnterTransition = scaleIn(
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 500,
        ),
    ),
    animationExitTransition: ExitTransition = scaleOut(
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 50,
        ),
    ) + fadeOut(
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 50,
        ),
    ),
) {
    // Starts false and is only set by the animation coroutine, so the banner stays hidden until
    // run() begins.
    val contentVisible = remember { mutableStateOf(false) }
    val animationFinished = remember { mutableStateOf(false) }
    val translateAnimationState = remember { LokiPendingActionContentState() }
    val countAnimationState = remember { LokiPendingActionContentState() }
    // Only the states for a non-null title or count are put in the sequence, so a null count
    // leaves its state GONE; with a title and no count, the list holds one state.
    val contentStates = remember(title, count) {
        buildList {
            if (title != null) add(translateAnimationState)
            if (count != null) add(countAnimationState)
        }
    }
    // Each change of animate cancels the running sequence, even in the middle of a delay, before
    // the new one starts.
    LaunchedEffect(animate) {
        LokiPendingActionCardAnimation(
            animate,
            contentVisible,
            contentStates,
            animationFinished
        ).run()
    }
    AnimatedVisibility(
        visible = contentVisible.value,
        enter = animationEnterTransition,
        exit = animationExitTransition,
    ) {
        // Both states are always passed, but only those in contentStates are ever changed.
        PendingActionBanner(
            modifier = modifier,
            title = title,
            count = count,
            primaryState = translateAnimationState,
            secondaryState = countAnimationState,
            state = animationFinished.value,
        )
    }
}
