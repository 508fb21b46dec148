/*
 * Holds one observable visibility for a piece of banner content and turns it into an animated
 * alpha. The coroutine writes the state and composables read the alpha.
 */
package com.talratix.guarda.common.ui.components.loki.pendingaction

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LokiPendingActionContentState {
    enum class Visibility {
        GONE,
        INVISIBLE,
        VISIBLE;

        fun isGone(): Boolean = this == GONE
        fun isVisible(): Boolean = this == VISIBLE
    }

    /**
     * Starts GONE, so the content stays hidden until the sequence moves it on.
     */
    val visibility: MutableState<Visibility> = mutableStateOf(Visibility.GONE)

    @Composable
    fun animatedAlpha(): Float {
        // GONE and INVISIBLE both give 0, so only VISIBLE fades in. The 500 ms fade matches the
        // coroutine's step delay.
        return animateFloatAsState(
            targetValue = if (visibility.value.isVisible()) 1f else 0f,
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = 0,
            ),
        ).value
    }
}
