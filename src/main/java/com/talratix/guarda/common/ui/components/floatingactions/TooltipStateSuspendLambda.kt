/*
 * Performs one timed step of the tooltip cycle: waits the delay for the current state, then writes
 * the next state, which restarts the caller's state-keyed effect. CLOSED does nothing, ending the
 * chain.
 */
package com.talratix.guarda.common.ui.components.floatingactions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun TooltipStateSuspendLambda(
    expandDelay: Long,
    settleDelay: Long,
    hideDelay: Long,
    state: MutableState<TooltipState>,
    onHide: () -> Unit,
) {
    when (state.value) {
        TooltipState.CLOSED -> {}
        TooltipState.SCALING_DOWN -> {
            delay(expandDelay)
            state.value = TooltipState.EXPANDING
        }
        TooltipState.EXPANDING -> {
            delay(settleDelay)
            state.value = TooltipState.OPEN
        }
        TooltipState.OPEN -> {
            // Runs as soon as OPEN is reached, before hideDelay.
            onHide()
            delay(hideDelay)
            state.value = TooltipState.CLOSING
        }
        TooltipState.CLOSING -> {
            delay(settleDelay)
            state.value = TooltipState.CLOSED
        }
    }
}
