package com.talratix.guarda.member.app.unified.lib.calibration

import calibration.config.PodCalibrationConfiguration
import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import linearequation.Statistics.percentile
import kotlin.math.roundToInt

class RelaxCalibrationUpdater(
    private val calibrationConfigs: PodCalibrationConfiguration,
) : CalibrationRecalibrator {
    private val calibrationRepository: CalibrationDataStoreApi = CalibrationDataStore
    private val segmentCollector by lazy {
        CalibrationRecalibrator2(calibrationConfigs, calibrationRepository)
    }

    /**
     * Lowers the stored relax value based on the first exercise pressure samples and,
     * when [isTail] is set, passes the samples of [exerciseIndex] to the segment collector.
     */
    override fun recalibrate(exerciseIndex: Int, exercisesPressureList: List<ExerciseTargetPressure>, isTail: Boolean) {
        val exercisePressureValues = exercisesPressureList.map { it.pressureValue }
        // This step needs at least 100 samples. Only the first 100 are used, across all exercises
        // in the list, not just exerciseIndex.
        if (exercisePressureValues.size >= 100) {
            val calibrationData = calibrationRepository.calibrationData

            // Remove extreme deviations (too high or too low)
            val firstCalibrationValues = exercisePressureValues.take(100)
            val percentile5 = firstCalibrationValues.percentile(0.05f.toDouble())
            val percentile95 = firstCalibrationValues.percentile(0.95f.toDouble())
            // Values exactly at either percentile are kept.
            val filteredValues = firstCalibrationValues.filter { it in percentile5..percentile95 }

            if (filteredValues.isNotEmpty()) {
                // Calculate minimum value from remaining exercise readings
                val sortedFilteredValues = filteredValues.sorted()
                // This drops the lowest 5% of the survivors. For example, 90 values gives 4.5,
                // which rounds to 5, so the 6th smallest is used. At least one value always
                // remains.
                val minimumExerciseValue = sortedFilteredValues.drop((0.05f * sortedFilteredValues.size).roundToInt()).first()

                // Apply safety margin to maximum contraction
                val safetyOffset = (calibrationData.maxContraction - calibrationData.relaxValue) * calibrationConfigs.calibrationSafetyMargin
                // For example, maxContraction 80, relax 20 and margin 0.1 give an offset of 6
                // above the minimum.
                val calculatedRelaxValue = minimumExerciseValue + safetyOffset

                // Only recalibrate if the new relax value is below current relax value
                if (calculatedRelaxValue < calibrationData.relaxValue) {
                    val smoothingFactor = 0.1
                    // The value moves only 10% toward the lower candidate. For example, relax 20
                    // and candidate 10 give 19. Relax is never raised here.
                    val smoothedRelax = calibrationData.relaxValue + (calculatedRelaxValue - calibrationData.relaxValue) * smoothingFactor

                    calibrationRepository.setRelaxValue(
                        smoothedRelax,
                        CalibrationReason.RELAX_RECALIBRATION.value
                    )
                }
            }
        }

        // Samples are forwarded whether or not relax was changed above.
        if (isTail) {
            segmentCollector.recalibrateFromSamples(
                samples = ArrayList(exercisesPressureList.filter { it.exerciseIndex == exerciseIndex })
            )
        }
    }
}
