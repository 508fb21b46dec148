/*
 * Moves the shared Compose states through timed phases from a coroutine, so the card composable
 * only reads them. Each write to a visibility or a flag triggers recomposition. The fixed 500 ms
 * delays space the steps so each fade can play out.
 */
package com.talratix.guarda.common.ui.components.loki.pendingaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class LokiPendingActionCardAnimation(
    private val animate: Boolean,
    private val contentVisible: MutableState<Boolean>,
    private val contentStates: List<LokiPendingActionContentState>,
    private val animationFinished: MutableState<Boolean>,
) {
    // Reveals the content states one after another when animating; otherwise hides them in reverse order.
    suspend fun run() {
        // With two states: the card is shown, then each state goes INVISIBLE and then each goes
        // VISIBLE, 500 ms apart. The finished flag is set 500 ms later, about 2.5 s in all.
        if (animate) {
            contentVisible.value = true
            for (animationState in contentStates) {
                delay(500)
                animationState.visibility.value =
                    LokiPendingActionContentState.Visibility.INVISIBLE
            }
            for (animationState in contentStates) {
                delay(500)
                animationState.visibility.value =
                    LokiPendingActionContentState.Visibility.VISIBLE
            }
            delay(500)
            animationFinished.value = true
        } else {
            animationFinished.value = false
            // With no content states there is nothing to fade out, so the card is hidden at once.
            if (contentStates.isEmpty()) {
                contentVisible.value = false
            } else {
                if (contentStates.any { it.visibility.value.isVisible() }) {
                    // All states drop to INVISIBLE together so their alpha fades start at the same
                    // time. Each then becomes GONE one step at a time.
                    contentStates.reversed().forEach {
                        it.visibility.value = LokiPendingActionContentState.Visibility.INVISIBLE
                    }
                    for (animationState in contentStates.reversed()) {
                        delay(500)
                        animationState.visibility.value =
                            LokiPendingActionContentState.Visibility.GONE
                    }
                    contentVisible.value = false
                } else {
                    // Nothing is visible, so the card hides without waiting through any delays.
                    contentVisible.value = false
                }
            }
        }
    }
}
