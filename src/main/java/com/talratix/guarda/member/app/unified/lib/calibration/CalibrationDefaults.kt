package com.talratix.guarda.member.app.unified.lib.calibration

/**
 * Calibration defaults
 */
object CalibrationDefaults {
    /** Default range, from 0 to 100 */
    val defaultRange = PercentageRange(0.0, 100.0)
}
