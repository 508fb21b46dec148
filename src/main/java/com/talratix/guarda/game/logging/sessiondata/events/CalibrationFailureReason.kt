/*
 * Calibration failure reasons, each carrying a snake_case key string for logging.
 */
package com.talratix.guarda.game.logging.sessiondata.events

enum class CalibrationFailureReason(val key: String) {
    INSUFFICIENT_CONTRACTION("insufficient_contraction"),
    INSUFFICIENT_RELAXATION("insufficient_relaxation")
}
