/*
 * Tooltip lifecycle states, shared through a MutableState by the tooltip effects and its click
 * handler.
 */
package com.talratix.guarda.common.ui.components.floatingactions

internal enum class TooltipState {
    CLOSED,
    SCALING_DOWN,
    EXPANDING,
    OPEN,
    CLOSING,
}
