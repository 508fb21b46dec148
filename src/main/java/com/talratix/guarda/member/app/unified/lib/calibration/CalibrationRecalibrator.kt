package com.talratix.guarda.member.app.unified.lib.calibration

/**
 * Interface for recalibrating calibration values from exercise pressure values.
 */
interface CalibrationRecalibrator {

    /**
     * Recalibrates based on the pressure values of the given repetition.
     *
     * @param isFinal whether this is the final recalibration.
     */
    fun recalibrate(
        repetition: Int,
        exercisesPressureList: List<ExerciseTargetPressure>,
        isFinal: Boolean
    )
}
