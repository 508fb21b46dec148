/*
 * Read access to the current calibration data plus setters for its fields, each call tagged with a
 * context string.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

/**
 * Access to the current calibration data and operations to update it.
 */
interface CalibrationDataStoreApi {
    val calibrationData: CalibrationData
    /**
     * Relax and max contraction default to the fields of calibrationData.
     */
    val relaxValue: Double
        get() = calibrationData.relaxValue
    val maxContraction: Double
        get() = calibrationData.maxContraction

    fun setMaxContraction(value: Double, context: String)

    fun addContraction(value: Double, context: String)

    fun setCalibrationData(calibrationData: CalibrationData, context: String)

    fun setRelaxValue(value: Double, context: String)
}
