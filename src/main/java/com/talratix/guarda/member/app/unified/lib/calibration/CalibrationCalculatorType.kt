/*
 * Names three calibration calculator types, each carrying the lowercase string kept in typeName;
 * the companion object is empty.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

public enum class CalibrationCalculatorType(public val typeName: String) {
    BASELINE("baseline"),
    HOLD_CALIBRATION_GAME_IMPROVEMENT("hold_calibration_game_improvement"),
    INITIAL_RELAX_IMPROVEMENT("initial_relax_improvement"),
    ;

    public companion object
}
