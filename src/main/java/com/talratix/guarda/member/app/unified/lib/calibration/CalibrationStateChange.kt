/*
 * Models the calibration lifecycle as idle, a per-repetition state transition, completed or
 * stopped.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

/** Sealed class for calibration state changes */
sealed class CalibrationStateChange {
    object Idle : CalibrationStateChange()

    /** Emitted when state changes during calibration */
    data class StateChanged(
        val previousState: CalibrationState,
        val newState: CalibrationState?,
        val repetition: Int,
    ) : CalibrationStateChange() {
        /**
         * newState is nullable, so the text can read like
         * CalibrationStateChanged(previousState=PREPARE, newState=null, repetition=1).
         */
        override fun toString(): String {
            return buildString {
                append("CalibrationStateChanged(")
                append("previousState=$previousState, ")
                append("newState=$newState, ")
                append("repetition=$repetition")
                append(")")
            }
        }
    }

    object Completed : CalibrationStateChange()

    object Stopped : CalibrationStateChange()
}
