package com.talratix.guarda.member.app.unified.lib.calibration

import pod.config.Thresholds

/**
 * The -1.0 defaults equal UNSET; callers compare fields against UNSET to tell whether data is set.
 */
data class CalibrationData(
    val maxContraction: Double = -1.0,
    val relaxValue: Double = -1.0,
) {
    // difference between the relax value and the max contraction value
    val contractionRange: Double
        get() = maxContraction - relaxValue

    override fun toString(): String {
        return "CalibrationData(maxContractionValue=$maxContraction, relaxValue=$relaxValue)"
    }

    companion object {
        // marker value for calibration data that is not set
        val UNSET = CalibrationData(-1.0, -1.0)

        /**
         * Referencing Thresholds forces its object initialization when this companion is loaded.
         */
        init {
            // Initialize Thresholds
            Thresholds
        }
    }
}
