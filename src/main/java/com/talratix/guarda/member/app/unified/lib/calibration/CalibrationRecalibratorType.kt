/*
 * Names two recalibrator types, each carrying its lowercase typeName string; the companion object
 * is empty.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

public enum class CalibrationRecalibratorType(public val typeName: String) {
    BASELINE("baseline"),
    PROGRESSIVE_DECREASE_RELAX_VALUE("progressive_decrease_relax_value"),
    ;

    public companion object
}
