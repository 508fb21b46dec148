/*
 * Adjusts a stored relax pressure value from exercise pressure samples, reading and writing it
 * through a CalibrationDataStoreApi that defaults to CalibrationDataStore. recalibrate first
 * derives a candidate from the lowest share of the leading samples and stores it only when it
 * falls below the current relax value. For weeks with zero targets, it then passes the samples
 * whose exerciseIndex equals the week number to recalibrateFromSamples. That method can only raise
 * relax, to the mean pressure of a steady run of missed zero targets.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

import calibration.config.PodCalibrationConfiguration
import linearequation.Statistics.sampleStandardDeviation
import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import kotlin.math.roundToInt

class CalibrationRecalibrator2
constructor(
    private val calibrationConfigs: PodCalibrationConfiguration,
    private val calibrationDataManager: CalibrationDataStoreApi = CalibrationDataStore,
) : CalibrationRecalibrator {

  fun recalibrateFromSamples(samples: ArrayList<ExerciseTargetPressure>) {
    // Remove duplicated entries with the same target, keeping just the first entry of each
    // target.
    val targetList = HashSet<Int?>()
    // Keeps the first sample for each currentAchievableTargetIndex; all samples with a null index
    // count as one target.
    val distinctSamples = arrayListOf<ExerciseTargetPressure>()
    samples.forEach {
      val currentAchievableTarget = it.currentAchievableTargetIndex
      if (targetList.add(currentAchievableTarget)) {
        distinctSamples.add(it)
      }
    }

    if (distinctSamples.size >= calibrationConfigs.zeroTargetCalibrationTargetsMissed) {
      val targetsMissedList =
          distinctSamples.take(calibrationConfigs.zeroTargetCalibrationTargetsMissed)

      val lastSamples = targetsMissedList

      // Only recalibrate when every one of these zero targets was missed.
      if (!lastSamples.all {
        it.currentAchievableTargetValue == 0.0 && it.currentAchievableTargetIsAchieved == false
      })
          return

      // indexOf matches by equality, so the slice covers every raw sample between the first and
      // last chosen ones, duplicates included; distinct picks at indices 0 and 3 give four
      // pressures.
      val initIndex = samples.indexOf(lastSamples.first())
      val finalIndex = samples.indexOf(lastSamples.last())

      val samplesList = samples.slice(initIndex..finalIndex)

      val snakePressureList = samplesList.map { element -> element.pressureValue }

      val numberTargetsMissed = lastSamples.size

      var currentRelax = calibrationDataManager.relaxValue

      // The sample standard deviation needs at least two values.
      if (snakePressureList.size > 1) {
        if (numberTargetsMissed >= calibrationConfigs.zeroTargetCalibrationTargetsMissed) {
          val zeroTargetCalibrationThreshold = calibrationConfigs.zeroTargetCalibrationThreshold
          val meanTargetMissedPressures = snakePressureList.average()
          val stdDev =
              snakePressureList.sampleStandardDeviation(
                  mean = meanTargetMissedPressures,
              )

          // Relax is raised only when pressures were steady and their mean lies above the current
          // relax.
          if ((stdDev < zeroTargetCalibrationThreshold) &&
              (meanTargetMissedPressures > currentRelax)) {
            currentRelax = meanTargetMissedPressures
            calibrationDataManager.setRelaxValue(
                value = currentRelax,
                context = CalibrationReason.ZERO_TARGET_RECALIBRATION.value,
            )
          }
        }
      }
    }
  }

  /**
   * Lowers the relax value using the average of the lowest share of the first relax samples, then
   * recalibrates from the zero target samples when the week has zero targets.
   */
  override fun recalibrate(
      weekNumberInCalibration: Int,
      exercisesPressureList: List<ExerciseTargetPressure>,
      weekHasZeroTargets: Boolean
  ) {
    val calibrationValues = exercisesPressureList.map { element -> element.pressureValue }

    val currentCalibrationData = calibrationDataManager.calibrationData

    // More than relaxPointSamples values are required, not merely equal.
    if (calibrationValues.size > calibrationConfigs.relaxPointSamples) {
      val relaxPressureValues = calibrationValues.take(calibrationConfigs.relaxPointSamples)

      // For example, 10 samples at 0.3 averages the 3 lowest; a count rounding to 0 averages an
      // empty list, giving NaN, and the comparison below then fails.
      val sampleIdxForRelaxPercentage =
          (calibrationConfigs.relaxPointPercent * relaxPressureValues.size).roundToInt()

      val newRelax = relaxPressureValues.sorted().take(sampleIdxForRelaxPercentage).average()

      // Moves the candidate toward maxContraction by the margin fraction: newRelax 10,
      // maxContraction 50, margin 0.1 gives 14.
      val newRelaxValue =
          (newRelax +
              (currentCalibrationData.maxContraction - newRelax) *
                  calibrationConfigs.calibrationSafetyMargin)

      if (newRelaxValue < currentCalibrationData.relaxValue) {
        calibrationDataManager.setRelaxValue(
            value = newRelaxValue,
            context = CalibrationReason.RELAX_RECALIBRATION.value,
        )
      }
    }

    // Recalibrate relax value if necessary, based on zero target data
    if (weekHasZeroTargets) {
      val zeroTargetSamples =
          exercisesPressureList.filter { it.exerciseIndex == weekNumberInCalibration }
      recalibrateFromSamples(samples = ArrayList(zeroTargetSamples))
    }
  }
}
