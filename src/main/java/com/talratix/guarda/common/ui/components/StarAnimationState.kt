/*
 * Module-internal size phases of a star animation: initial, increased, normal.
 */
package com.talratix.guarda.common.ui.components

internal enum class StarAnimationState {
    INITIAL,
    INCREASED_SIZE,
    NORMAL,
}
