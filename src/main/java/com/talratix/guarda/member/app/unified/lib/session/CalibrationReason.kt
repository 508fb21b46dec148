package com.talratix.guarda.member.app.unified.lib.session

/**
 * Describes the reason why a calibration was performed during the expedient
 */
enum class CalibrationReason(val value: String) {
    /**
     * Indicates the calibration was started before the first game
     */
    CALIBRATION_GAME("calibrationGame"),

    /**
     * Indicates the calibration was started when the member had an unexpected relaxed position and had to be recalibrated
     */
    ZERO_TARGET_RECALIBRATION("zeroTargetRecalibration"),

    /**
     * Indicates the calibration was started when the member was unable to relax, and had to be recalibrated
     */
    RELAX_RECALIBRATION("relaxRecalibration"),

    /**
     * Indicates the calibration was started before the hold contraction game
     */
    HOLD_CONTRACTION_GAME("holdContractionGame"),
    ;

    companion object {
        /**
         * Null gives null. Otherwise this is a case-insensitive prefix match on value, first in
         * declaration order: "relax" gives RELAX_RECALIBRATION. Any input matching no entry throws
         * IllegalArgumentException.
         */
        fun from(value: String?): CalibrationReason? {
            return when {
                value == null -> null
                else -> entries.find { it.value.startsWith(value, ignoreCase = true) }
                    ?: throw IllegalArgumentException("Invalid CalibrationReason value: $value")
            }
        }
    }
}
