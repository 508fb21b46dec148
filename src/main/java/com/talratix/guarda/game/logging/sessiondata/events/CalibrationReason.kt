/*
 * Why calibration ran, each reason mapped to a camelCase string; two values end in "Game" instead
 * of echoing the constant name.
 */
package com.talratix.guarda.game.logging.sessiondata.events

enum class CalibrationReason(val value: String) {
    INITIAL_CALIBRATION("calibrationGame"),
    ZERO_TARGET_RECALIBRATION("zeroTargetRecalibration"),
    RELAX_RECALIBRATION("relaxRecalibration"),
    HOLD_CONTRACTION_RECALIBRATION("holdContractionGame")
}
