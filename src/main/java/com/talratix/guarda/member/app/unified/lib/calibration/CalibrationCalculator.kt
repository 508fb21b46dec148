package com.talratix.guarda.member.app.unified.lib.calibration

/**
 * Interface for calculating calibration values from pressure values.
 * Implementations can use different strategies.
 */
interface CalibrationCalculator {

    /**
     * Callers check the result for finiteness and sign and report, rather than store, values that
     * fail.
     */
    fun calculateRelaxValue(relaxedValues: List<Double>, previousRelax: Double? = null): Double

    /**
     * Calculates the next relax value based on the current relax value and pressure value
     */
    fun calculateNextRelax(pressure: Double, currentRelax: Double): Double

    /**
     * Calculates the final relax value based on the relaxed values and the contraction range
     */
    fun calculateFinalRelax(relaxedValues: List<Double>, contractionRange: Double): Double

    /**
     * Calculates the relax value based on the preparation phase pressure values
     */
    @Throws(IllegalArgumentException::class)
    fun calculateRelaxFromPreparation(preparationPhaseValues: List<Double>): Double

    /**
     * Calculates the max contraction value based on the contraction values
     */
    fun calculateMaxContraction(contractionValues: List<Double>): Double

    /**
     * Calculates the full calibration data (max contraction and relax value)
     * from the pressure values and the previous calibration data
     */
    fun calculateCalibrationData(
        pressureValues: List<Double>,
        previousCalibrationData: CalibrationData
    ): CalibrationData
}
