/*
 * Closes the tooltip when display is true: SCALING_DOWN, EXPANDING and OPEN become CLOSING. CLOSED
 * and CLOSING are left unchanged.
 */
package com.talratix.guarda.common.ui.components.floatingactions

import androidx.compose.runtime.MutableState

internal suspend fun TooltipCloseEffect(
    display: Boolean,
    onVisibleStateChange: MutableState<TooltipState>,
) {
    if (!display) return

    when (onVisibleStateChange.value) {
        TooltipState.SCALING_DOWN,
        TooltipState.EXPANDING,
        TooltipState.OPEN,
        -> {
            onVisibleStateChange.value = TooltipState.CLOSING
        }

        else -> Unit
    }
}
