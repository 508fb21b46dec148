package com.talratix.guarda.member.app.unified.lib.calibration

import calibration.config.PodCalibrationConfiguration
import linearequation.Statistics.percentile
import kotlin.math.roundToInt

/**
 * The baseline calibration: relax and contraction levels are percentiles of the recorded pressures,
 * as the pod configuration sets them.
 */
class BaselineCalibrationCalculator(
    private val config: PodCalibrationConfiguration,
) : CalibrationCalculator {

    /** The relaxation percentile of the latest relaxPointSamples values, moved from the previous relax by the adjustment alpha. */
    override fun calculateRelaxValue(relaxedValues: List<Double>, previousRelax: Double?): Double {
        val relax = relaxedValues.takeLast(config.relaxPointSamples)
            .percentile(config.calibrationRelaxationPercent.toDouble())
        return if (previousRelax == null) relax else calculateNextRelax(relax, previousRelax)
    }

    /** Moves the relax value towards the pressure by calibrationRelaxPointAdjustmentAlpha. */
    override fun calculateNextRelax(pressure: Double, currentRelax: Double): Double =
        currentRelax + config.calibrationRelaxPointAdjustmentAlpha * (pressure - currentRelax)

    /** The relax value, raised by the safety margin's share of the contraction range. */
    override fun calculateFinalRelax(relaxedValues: List<Double>, contractionRange: Double): Double =
        relaxedValues.percentile(config.calibrationRelaxationPercent.toDouble()) +
            config.calibrationSafetyMargin * contractionRange

    /**
     * Drops the lowest calibrationInitialRelaxPercent of the values and scales the next one by
     * 1 + calibrationInitialRelaxMultiplier. When none is left the largest is scaled; no values
     * give NaN, which the callers report and replace with 0.0.
     */
    override fun calculateRelaxFromPreparation(preparationPhaseValues: List<Double>): Double =
        preparationPhaseValues.sorted().let { sorted ->
            (sorted.drop((config.calibrationInitialRelaxPercent * preparationPhaseValues.size).roundToInt())
                .firstOrNull() ?: sorted.lastOrNull() ?: Double.NaN) * (config.calibrationInitialRelaxMultiplier + 1)
        }

    /** The contraction percentile of the contraction values. */
    override fun calculateMaxContraction(contractionValues: List<Double>): Double =
        contractionValues.percentile(config.calibrationContractionPercent.toDouble())

    /** The baseline does not recalibrate during an exercise: the previous data stays. */
    override fun calculateCalibrationData(
        pressureValues: List<Double>,
        previousCalibrationData: CalibrationData,
    ): CalibrationData = previousCalibrationData
}
