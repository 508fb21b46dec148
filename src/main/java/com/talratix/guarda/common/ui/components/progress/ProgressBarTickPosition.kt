/*
 * Internal three-value enum for the start, middle and end positions of a progress-bar tick.
 */
package com.talratix.guarda.common.ui.components.progress

internal enum class ProgressBarTickPosition {
    START,
    MIDDLE,
    END
}
