package com.talratix.guarda.member.app.unified.lib.calibration

/**
 * Listener interface for calibration state changes during calibration lifecycle.
 * Implementations observe state transitions and update calibration values accordingly.
 */
interface CalibrationStateListener {

    /**
     * Called with a new pressure value for the given calibration state and repetition.
     */
    @Throws(
        InterruptedException::class
    )
    /**
     * Only this method declares InterruptedException, so Java callers must handle it here alone.
     */
    fun onStateChanged(state: CalibrationState, pressure: Double, repetition: Int)

    fun onStateEntered(state: CalibrationState)

    fun onRepetitionStep(state: CalibrationState, repetition: Int)
}
