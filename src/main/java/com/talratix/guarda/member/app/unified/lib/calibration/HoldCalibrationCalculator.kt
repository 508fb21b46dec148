/*
 * Recalibrates the relax value and maximum contraction from the pressure samples of a hold
 * exercise, while all other calibration work is delegated to BaselineCalibrationCalculator. The
 * samples are trimmed to their 5th..95th percentiles and split into windows to estimate the noise,
 * and a margin of that noise lifts the relax level. When the samples spread beyond that margin,
 * the contraction range is measured from the upper values; otherwise the previous range is kept.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

import calibration.config.PodCalibrationConfiguration
import errorreporting.ErrorReporting
import linearequation.Statistics.percentile
import linearequation.Statistics.sampleStandardDeviation
import windows.SignalWindows

/**
 * The hold calibration game improvement: the baseline calculations, with a recalibration of relax
 * and contraction range from the pressures of the exercise.
 */
class HoldCalibrationCalculator(
    configuration: PodCalibrationConfiguration,
) : CalibrationCalculator by BaselineCalibrationCalculator(configuration) {

    companion object {
        private const val WINDOW_SIZE = 20
        private const val WINDOW_STEP = 10
        private const val NOISE_MARGIN_FACTOR = 3.0
        private const val INITIAL_MAX_THRESHOLD_FACTOR = 0.3
        private const val STABLE_THRESHOLD_FACTOR = 0.7
        private const val MIN_DIFFERENCE_THRESHOLD = 10.0
        private const val MIN_SAMPLES_FOR_CALIBRATION = 100
    }

    override fun calculateCalibrationData(
        pressureValues: List<Double>,
        previousCalibrationData: CalibrationData,
    ): CalibrationData {
        // With fewer than 100 samples, the previous calibration is returned unchanged.
        if (pressureValues.size < MIN_SAMPLES_FOR_CALIBRATION) {
            return previousCalibrationData
        }

        val contractionRange = previousCalibrationData.contractionRange

        // Drop outliers outside the 5th..95th percentile.
        val cleanedValues = if (pressureValues.isNotEmpty()) {
            val p5 = pressureValues.percentile(0.05)
            val p95 = pressureValues.percentile(0.95)
            pressureValues.filter { it >= p5 && it <= p95 }
        } else {
            pressureValues
        }

        val windows = SignalWindows.create(WINDOW_SIZE, WINDOW_STEP, cleanedValues)
        val noiseLevel = if (windows.isNotEmpty()) {
            // The noise is the median noise of the five quietest windows.
            val selectedNoiseLevels = windows.sortedBy { it.noise }.take(5).map { it.noise }
            selectedNoiseLevels.percentile(0.5)
        } else {
            // With no windows, a noise of 1.0 is assumed, which gives a margin of 3.0.
            ErrorReporting.errorState.report(IllegalStateException("No windows could be created for noise calculation"))
            1.0
        }

        val noiseMargin = noiseLevel * NOISE_MARGIN_FACTOR

        val tempStandardDeviation = cleanedValues.sampleStandardDeviation(null)
        val stableDeviationThreshold = noiseMargin
        // A spread of at least the noise margin means a contraction shows in the data. Example:
        // noise 2 gives margin 6.
        return if (tempStandardDeviation >= stableDeviationThreshold) {
            // Relax is the 30th percentile plus the margin. Example: 20 + 6 gives 26.
            val minimum = cleanedValues.percentile(INITIAL_MAX_THRESHOLD_FACTOR) + noiseMargin
            val thresholdStart = cleanedValues.percentile(STABLE_THRESHOLD_FACTOR)
            val highestValue = cleanedValues.max()
            val upperValues = cleanedValues.filter { it >= thresholdStart && it <= highestValue }
            val maximum = if (upperValues.isNotEmpty()) upperValues.average() else minimum + contractionRange
            // The measured range is used only if it exceeds 10. Example: relax 26 and max 40 give
            // 14, so 40 is stored; a max of 30 keeps the previous range.
            val safeContractionRange = if (MIN_DIFFERENCE_THRESHOLD + minimum < maximum) maximum - minimum else contractionRange
            CalibrationData(maxContraction = safeContractionRange + minimum, relaxValue = minimum)
        } else {
            val minimum = cleanedValues.percentile(INITIAL_MAX_THRESHOLD_FACTOR) + noiseMargin
            CalibrationData(maxContraction = contractionRange + minimum, relaxValue = minimum)
        }
    }

}
