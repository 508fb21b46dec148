package com.talratix.guarda.common.ui.components.floatingactions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Switches the tooltip to [TooltipState.SCALING_DOWN] after the initial delay when it is displayed.
 *
 * @param display The boolean flag indicating the display state.
 * @param initialDelay The initial delay in milliseconds before starting the animation.
 * @param onVisibleStateChange The mutable state for the tooltip visible state.
 */
internal suspend fun ScalingDownEffect(
    display: Boolean,
    initialDelay: Long,
    onVisibleStateChange: MutableState<TooltipState>,
) {
    // When display is false the state is left unchanged.
    if (display) {
        // delay is cancellable, so if cancelled during the wait the state is never set.
        delay(initialDelay)
        onVisibleStateChange.value = TooltipState.SCALING_DOWN
    }
}
