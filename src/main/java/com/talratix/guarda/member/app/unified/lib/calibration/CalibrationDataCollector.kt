/*
 * Collects calibration samples: one session-wide pressure list plus relax, contraction and
 * achievable-target lists for each repetition, each a ThreadSafeList accessed through blocking
 * calls. The per-repetition lists live in maps keyed from 1 up to the repetition count. These maps
 * are built at construction and rebuilt by reset. Record calls append to the list under their key,
 * and getters return a List, or an empty list for an unknown key.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

import app.lib.threadsafe.ThreadSafeList
import app.lib.threadsafe.runBlockingAdd
import app.lib.threadsafe.runBlockingClear
import app.lib.threadsafe.runBlockingToList
import errorreporting.ErrorReporting

class CalibrationDataCollector(
    repetitions: Int = CALIBRATION_MAX_REPETITION_VALUE,
) {
    // Calibration data collections
    private val overallPressure = ThreadSafeList<Double>()
    /**
     * Keys start at 1, not 0, so repetition n maps to entry n; createRepetitionBuffers adds one
     * entry per repetition to each of these three maps.
     */
    internal val relaxBuffers = HashMap<Int, ThreadSafeList<Double>>()
    internal val contractionBuffers = HashMap<Int, ThreadSafeList<Double>>()
    internal val achievableBuffers = HashMap<Int, ThreadSafeList<Double>>()

    init {
        createRepetitionBuffers(repetitions)
    }

    /**
     * Stores a relax recording event
     */
    fun recordRelax(calibrationValue: Double, repetition: Int) {
        // An out-of-range repetition is only reported, not rejected; when the map has no entry for
        // that key, the safe call below skips the add and the value is dropped.
        if (repetition !in IntRange(CALIBRATION_MIN_REPETITION_VALUE, CALIBRATION_MAX_REPETITION_VALUE)) {
            val nonFatalException = IllegalArgumentException(
                "Received calibration relax value $calibrationValue for repetition $repetition: expected repetition between $CALIBRATION_MIN_REPETITION_VALUE and $CALIBRATION_MAX_REPETITION_VALUE"
            )
            ErrorReporting.errorState.report(nonFatalException)
        }

        relaxBuffers[repetition]?.runBlockingAdd(calibrationValue)
    }

    /**
     * Stores a contraction recording event
     */
    fun recordContraction(repetition: Int, calibrationValue: Double, achievableTargetValue: Double?) {
        if (repetition !in IntRange(CALIBRATION_MIN_REPETITION_VALUE, CALIBRATION_MAX_REPETITION_VALUE)) {
            val nonFatalException = IllegalArgumentException(
                "Received calibration contraction value $calibrationValue for repetition $repetition: expected repetition between $CALIBRATION_MIN_REPETITION_VALUE and $CALIBRATION_MAX_REPETITION_VALUE"
            )
            ErrorReporting.errorState.report(nonFatalException)
        }

        contractionBuffers[repetition]?.runBlockingAdd(calibrationValue)
        // A null target adds nothing, so this buffer can hold fewer values than the contraction
        // buffer for the same repetition.
        achievableTargetValue?.let { achievableValue ->
            achievableBuffers[repetition]?.runBlockingAdd(achievableValue)
        }
    }

    /**
     * Stores a pressure measurement
     */
    fun recordPressure(pressureValue: Double) {
        overallPressure.runBlockingAdd(pressureValue)
    }

    /**
     * Clears all collected data
     */
    fun reset() {
        overallPressure.runBlockingClear()

        // Assigns fresh lists for keys 1 through CALIBRATION_MAX_REPETITION_VALUE, replacing the
        // previous lists rather than clearing them.
        createRepetitionBuffers(CALIBRATION_MAX_REPETITION_VALUE)
    }

    /**
     * Clears contraction data for a specific repetition
     */
    fun clearContraction(repetition: Int) {
        contractionBuffers[repetition]?.runBlockingClear()
    }

    /**
     * Clears relax data for a specific repetition
     */
    fun clearRelax(repetition: Int) {
        relaxBuffers[repetition]?.runBlockingClear()
    }

    /**
     * Returns session pressure values
     */
    fun getPressureValues(): List<Double> = overallPressure.runBlockingToList()

    /**
     * Returns relax values for a specific repetition
     */
    fun getRelaxValues(repetition: Int): List<Double> =
        relaxBuffers[repetition]?.runBlockingToList() ?: emptyList()

    /**
     * Creates repetition buffers
     */
    private fun createRepetitionBuffers(repetitions: Int) {
        // repeat passes 0-based indices, hence the +1: with repetitions = 3 the keys become 1, 2
        // and 3.
        repeat(repetitions) { repetition ->
            relaxBuffers[repetition + 1] = ThreadSafeList()
            contractionBuffers[repetition + 1] = ThreadSafeList()
            achievableBuffers[repetition + 1] = ThreadSafeList()
        }
    }
}
