package com.talratix.guarda.member.app.unified.lib.calibration

import com.talratix.guarda.member.app.unified.lib.LogLevel
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationState.*
import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.runBlocking
import errorreporting.ErrorReporting
import app.lib.threadsafe.Logger2
import app.lib.threadsafe.LoggerHolder
import app.lib.threadsafe.ThreadSafeList
import app.lib.threadsafe.runBlockingToList

/**
 * A dynamic strategy for processing calibration data during a game session.
 * This processor continuously updates relax and contraction values in real-time,
 * and persists calculated values (relax and max contraction) to [CalibrationDataStore]
 *
 * @property calibrationCalculator An instance of [CalibrationCalculator] responsible for
 * computing calibration values.
 * @property collector A [CalibrationDataCollector] used to retrieve collected calibration data
 * such as relax and contraction values.
 * @property config Configuration parameters that define calibration behavior.
 */
class DynamicCalibrationGameProcessor(
    private val calibrationCalculator: CalibrationCalculator,
    private val collector: CalibrationDataCollector,
    private val config: DynamicCalibrationGameProcessorConfig
) : CalibrationStateListener {

    /**
     * Defines the method exposed by this class to store and update the calibration data through
     * the interface [CalibrationDataStore].
     * See [CalibrationDataStoreApi].
     */
    private val dataStore: CalibrationDataStoreApi = CalibrationDataStore

    private val logger: Logger2 = LoggerHolder.logger

    /**
     * One buffer shared by all states, capped at config.bufferMaxSize.
     */
    private val pressureValues: ThreadSafeList<Double> = ThreadSafeList()

    /**
     * NaN means not yet seeded for this calibration; ensureContext checks for it.
     */
    private var provisionalMax: Double = Double.NaN
    private var highestPressure: Double = Double.NaN
    private var isContracting: Boolean = false

    private val gameReason: String = CalibrationReason.CALIBRATION_GAME.value

    override fun onStateChanged(
        state: CalibrationState,
        pressure: Double,
        repetition: Int,
    ) {
        // 0. Store pressure value.
        runBlocking {
            // Every callback feeds the capped buffer before the state is handled, so the updates
            // below see this sample. runBlocking holds the calling thread until the add completes.
            pressureValues.addWithMaxSize(pressure, config.bufferMaxSize)
        }

        when (state) {
            // 1. Store the pressure value in the buffer corresponding to the preparation phase.
            PREPARE -> collector.recordPressure(pressure)

            // 2. Estimate the current state (contracting/relaxing) from the latest pressure values
            // and update the max contraction or the relax value accordingly.
            MEMBER_ASKED_TO_CONTRACT -> updateContractionState()

            // 3. Store the pressure value in the buffer of contraction values of the repetition,
            // together with the current relax value, then update the contraction state.
            MEMBER_CONTRACTING -> {
                // The relax value is read before updateContractionState, which may change it, so
                // each contraction is paired with the relax value in force before this sample.
                collector.recordContraction(repetition, pressure, dataStore.relaxValue)
                updateContractionState()
            }

            // 4. Detect the relaxing trend and update the relax value when relaxed.
            MEMBER_ASKED_TO_RELAX -> updateRelaxState()

            // 5. Store the pressure value in the buffer of relax values of the repetition,
            // then update the relax state.
            MEMBER_RELAXING -> {
                collector.recordRelax(pressure, repetition)
                updateRelaxState()
            }

            // 6. Handle the case where the member cannot reach the target contraction.
            MEMBER_UNABLE_TO_RELAX -> {
                val currentRelaxValue = dataStore.relaxValue
                val nextRelaxValue =
                    calibrationCalculator.calculateNextRelax(
                        pressure,
                        currentRelaxValue
                    )
                // In this state the relax value can only rise. A NaN result makes max return NaN,
                // the comparison fails and nothing is written.
                val newRelaxValue = max(nextRelaxValue, currentRelaxValue)
                if (newRelaxValue > currentRelaxValue) {
                    val logMessage =
                        "[UNABLE_TO_RELAX] pressure=$pressure, relaxValue: $currentRelaxValue -> $newRelaxValue"
                    logger.log(
                        tag = "DynamicCalibrationGameProcessor",
                        message = logMessage,
                        level = LogLevel.DEBUG
                    )
                    dataStore.setRelaxValue(newRelaxValue, gameReason)
                }
            }

            // 7. Do nothing on other states.
            else -> Unit
        }
    }

    override fun onStateEntered(state: CalibrationState) {
        when (state) {
            // 1. Calibration data is initialized when moved to PREPARE state.
            PREPARE -> {
                // Preparation phase values are used for setting the initial relax value, from which
                // the initial contraction value is derived.
                val prepValues = collector.getPressureValues()
                var relaxValue = calibrationCalculator.calculateRelaxFromPreparation(prepValues)

                // A non-finite or negative relax from preparation is reported and replaced by 0.0,
                // so the stored contraction below stays finite.
                if (!relaxValue.isFinite() || relaxValue < 0) {
                    val invalidRelaxFromPrepMessage =
                        "Invalid relax value calculated from preparation phase: $relaxValue. " +
                                "Preparation phase values count: ${prepValues.size}" +
                                "Using fallback value 0.0."
                    ErrorReporting.errorState.report(IllegalStateException(invalidRelaxFromPrepMessage))
                    relaxValue = 0.0
                }

                // The initial max contraction sits one minimum range above relax: relax 10 and
                // range 5 give 15.
                val initialContractionValue = relaxValue + config.minimumTargetContractionRange.toDouble()

                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = "[PREP_DONE] prepValuesCount=${prepValues.size}, relaxValue=$relaxValue, initialMaxContraction=$initialContractionValue",
                    level = LogLevel.DEBUG
                )

                dataStore.setRelaxValue(relaxValue, gameReason)
                dataStore.setMaxContraction(initialContractionValue, gameReason)

                isContracting = false
            }

            else -> Unit
        }
    }

    override fun onRepetitionStep(
        state: CalibrationState,
        repetition: Int,
    ) {
        logger.log(
            "DynamicCalibrationGameProcessor",
            "[onStateEnter] state=$state, rep=$repetition",
            LogLevel.DEBUG
        )

        when (state) {
            // At the beginning of each preparation cycle, all relax and contraction values are cleared.
            PREPARE -> {
                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = "[PREPARE] Clearing all calibration values and resetting context",
                    level = LogLevel.DEBUG
                )

                collector.reset()
                // NaN marks the context as unset, so the next ensureContext refills it from the
                // stored max contraction.
                provisionalMax = Double.NaN
                highestPressure = Double.NaN
                isContracting = false
            }

            // At the beginning of each contraction cycle, the buffer of values for that repetition
            // is cleared, and the values tracked for repetition are seeded with the current value
            // of max contraction.
            MEMBER_ASKED_TO_CONTRACT -> {
                collector.clearContraction(repetition)

                val initialMaxContraction = dataStore.maxContraction

                // Seed provisionalMax and highestPressure with the current max contraction.
                provisionalMax = initialMaxContraction
                // The seeds hold the value read before addContraction, because the call comes
                // after them.
                highestPressure = initialMaxContraction
                isContracting = false

                dataStore.addContraction(config.minimumTargetContractionRange.toDouble(), gameReason)

                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = "[MEMBER_ASKED_TO_CONTRACT] rep=$repetition, initialized context: provisionalMax=$provisionalMax, highestPressure=$highestPressure",
                    level = LogLevel.DEBUG
                )
            }

            // For each repetition, the buffer of relax values is cleared.
            MEMBER_ASKED_TO_RELAX -> {
                collector.clearRelax(repetition)
                ensureContext()
                logger.log("DynamicCalibrationGameProcessor", "[MEMBER_ASKED_TO_RELAX] rep=$repetition", LogLevel.DEBUG)
            }

            // Step 1: Ensure context before processing.
            MEMBER_RELAXING, MEMBER_CONTRACTING -> {
                ensureContext()
            }

            // Step 2: When the member completes the relax repetition, the relax value is recomputed
            // from the collected relax values.
            COMPLETED_RELAXATION -> {
                ensureContext()

                val relaxValues = collector.getRelaxValues(repetition)
                val prevRelaxValue = dataStore.relaxValue

                // The margin used depends on provisionalMax, which ensureContext has just made
                // finite.
                var newRelaxValue =
                    calibrationCalculator.calculateRelaxValue(
                        relaxValues,
                        contractionMargin()
                    )

                if (!newRelaxValue.isFinite() || newRelaxValue < 0) {
                    val invalidRelaxMessage =
                        "Invalid relax value calculated from repetition $repetition: $newRelaxValue. " +
                                "Relaxed values count: ${relaxValues.size}" +
                                "Using fallback value 0.0."

                    ErrorReporting.errorState.report(IllegalStateException(invalidRelaxMessage))
                    newRelaxValue = 0.0
                }

                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = "[COMPLETE_RELAXATION] rep=$repetition, relaxedValuesCount=${relaxValues.size}, relaxValue: $prevRelaxValue -> $newRelaxValue, margin=${contractionMargin()}",
                    level = LogLevel.DEBUG
                )

                dataStore.setRelaxValue(newRelaxValue, gameReason)

                // After relaxation the contraction band check starts from a relaxed state again.
                isContracting = false

                val currentRelaxValue = dataStore.relaxValue

                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = "[COMPLETED_RELAXATION] rep=$repetition, relaxValue=$currentRelaxValue",
                    level = LogLevel.DEBUG
                )
            }

            // Step 3: When the member completes the contraction repetition, flag being contracting as
            // true.
            COMPLETED_CONTRACTION -> {
                // From here updateRelaxState requires a three-sample decreasing trend before relax
                // updates resume.
                isContracting = true

                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = "[COMPLETED_CONTRACTION] rep=$repetition, isContracting=true",
                    level = LogLevel.DEBUG
                )
            }

            // Final phase: calculate and persist final calibration data as a combination of the
            // average of relax values and, per repetition, the mean of the lowest fraction of the
            // contraction amplitudes.
            CALIBRATION_DONE -> {
                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = "[CALIBRATION_DONE] Computing final calibration data...",
                    level = LogLevel.DEBUG
                )

                // Each repetition's relax value is computed with a zero margin. If repetition is
                // below 1, both lists are empty, so the averages below become NaN and the
                // fallbacks apply.
                val relaxedValues = (1..repetition).map { repetition ->
                    val repetitionRelaxedValues = collector.getRelaxValues(repetition)

                    calibrationCalculator.calculateRelaxValue(
                        repetitionRelaxedValues,
                        0.0
                    )
                }

                val contractionRanges = (1..repetition).map { repetition ->
                    val relaxedValues = collector.achievableBuffers[repetition]?.runBlockingToList()
                    val contractionValues = collector.contractionBuffers[repetition]?.runBlockingToList()

                    val contractionAmplitudeValues:  List<Double>? =
                        if (relaxedValues != null && contractionValues != null) {
                        if (relaxedValues.size != contractionValues.size) {
                            val sizeMismatchMessage =
                                "Mismatched relax and contraction values sizes for repetition $repetition: " +
                                        "relaxValues size = ${relaxedValues.size}, contractionValues size = ${contractionValues.size}. " +
                                        "Using the minimum size of both lists to compute contraction ranges."
                            ErrorReporting.errorState.report(IllegalStateException(sizeMismatchMessage))
                        }

                        // Compute the positive contraction ranges of the repetition as the differences
                        // between paired contraction and relax values, over the common length of both buffers.
                        val minListSize = min(relaxedValues.size, contractionValues.size)

                        // Pairs are cut to the common length and only positive differences kept.
                        // Relax [10, 11, 12] against contraction [30, 9, 25] gives [20, 13].
                        // takeIf yields null when nothing is left.
                        val contractionValues = relaxedValues
                            .take(minListSize)
                            .zip(contractionValues.take(minListSize)) { relax, contraction -> contraction - relax }
                            .filter { it > 0.0 }
                            .takeIf { it.isNotEmpty() }
                        
                        if (contractionValues == null || contractionValues.isEmpty()) {
                            val allNegativeRangeMessage =
                                "All computed contraction ranges are negative or zero value for repetition $repetition."

                            ErrorReporting.errorState.report(IllegalStateException(allNegativeRangeMessage))
                        }
                        contractionValues
                    } else {
                        val missingValuesMessage =
                            "Unable to compute contraction amplitude for repetition $repetition: " +
                                    "Either relax values or contraction values are missing."

                        ErrorReporting.errorState.report(IllegalStateException(missingValuesMessage))
                        null
                    }
                        
                    if (contractionAmplitudeValues.isNullOrEmpty()) {
                        config.minimumTargetContractionRange.toDouble()
                    } else {
                        // The smallest fraction of the amplitudes is averaged: [2, 4, 6, 8] with
                        // fraction 0.5 takes the lowest 2 and gives 3. If fraction * size rounds
                        // to 0, the average of nothing is NaN, and that repetition is dropped by
                        // the filter below.
                        contractionAmplitudeValues
                            .sorted()
                            .take((config.finalCalibrationPercentileContractionAmplitude * contractionAmplitudeValues.size).roundToInt())
                            .average()
                    }
                }

                // Validate relax and final contraction values
                var finalRelaxValue = relaxedValues.filter { it.isFinite() && it >= 0 }.average()

                // Non-finite or negative entries are dropped before averaging. If none remain, the
                // average of an empty list is NaN and relax falls back to 0.0.
                if (!finalRelaxValue.isFinite() || finalRelaxValue < 0) {
                    val invalidAvgRelaxMessage =
                        "Invalid average relax value computed: $finalRelaxValue. " +
                                "Valid values count: ${relaxedValues.filter { it.isFinite() && it >= 0 }.size} out of ${relaxedValues.size}. " +
                                "Falling back to DEFAULT_CALIBRATION_DATA_VALUE (0.0)."
                    ErrorReporting.errorState.report(IllegalStateException(invalidAvgRelaxMessage))
                    finalRelaxValue = 0.0
                }

                // Same filtering for ranges; with none valid the range falls back to
                // minimumTargetContractionRange.
                var finalContractionRangeValue = contractionRanges.filter { it.isFinite() && it >= 0 }.average()
                if (!finalContractionRangeValue.isFinite() || finalContractionRangeValue < 0) {
                    val invalidAmplitudeMessage =
                        "Invalid average contraction amplitude computed: $finalContractionRangeValue. " +
                                "Valid values count: ${contractionRanges.filter { it.isFinite() && it >= 0 }.size} out of ${contractionRanges.size}. " +
                                "Falling back to minimumTargetContractionRange (${config.minimumTargetContractionRange.toDouble()})."

                    ErrorReporting.errorState.report(IllegalStateException(invalidAmplitudeMessage))
                    finalContractionRangeValue = config.minimumTargetContractionRange.toDouble()
                }

                // Relax is raised by a fraction of the range, and the contraction sits a full
                // range above it. Relax 10, range 20 and fraction 0.1 give relax 12 and
                // contraction 32, so their difference stays 20.
                val finalRelaxWithMargin =
                    finalRelaxValue + (config.finalCalibrationFractionOfContractionRangeAsMargin * finalContractionRangeValue)
                val finalContractionValue = finalRelaxWithMargin + finalContractionRangeValue

                val calibrationData = CalibrationData(finalContractionValue, finalRelaxWithMargin)

                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = "[FINAL_CALIBRATION] totalReps=$repetition, finalRelaxValue=$finalRelaxWithMargin, finalMaxContraction=$finalContractionValue, contractionRange=${calibrationData.contractionRange}",
                    level = LogLevel.DEBUG
                )

                dataStore.setCalibrationData(calibrationData, gameReason)
            }

            else -> Unit
        }
    }

    fun ensureContext() {
        // NaN fails isFinite, so a cleared context, such as after PREPARE without a following
        // MEMBER_ASKED_TO_CONTRACT, is refilled and reported here.
        if (!provisionalMax.isFinite() || provisionalMax < 0 || !highestPressure.isFinite() || highestPressure < 0) {
            val fallbackMax = dataStore.maxContraction
            provisionalMax = fallbackMax
            highestPressure = fallbackMax


            val warningMessage =
                "Dynamic processor context was uninitialized when needed. " +
                        "Re-initialized with current calibration data. " +
                        "Provisional max contraction value: $fallbackMax, " +
                        "Highest pressure seen: $fallbackMax."

            ErrorReporting.errorState.report(IllegalStateException(warningMessage))
            logger.log(
                tag = "DynamicCalibrationGameProcessor",
                message = warningMessage,
                level = LogLevel.WARN
            )
        }
    }

    /**
     * Margin scales with the estimated range: fraction 0.1, provisionalMax 50 and relax 10 give 4.
     * It is NaN while provisionalMax is NaN, and negative if provisionalMax is below relax.
     */
    fun contractionMargin(): Double =
        config.fractionOfContractionRangeAsMargin * (provisionalMax - dataStore.relaxValue)

    fun updateContractionState() {
        val pressureValuesList = pressureValues.runBlockingToList()

        // Fewer than two samples cannot give a slope, so no state or value changes.
        if (pressureValuesList.size < 2) {
            return
        }

        val pressure = pressureValuesList.last()
        // If the pressure falls between the two bands, neither branch runs and the flag keeps its
        // value. A NaN margin makes both comparisons false, which has the same effect.
        val currentState = isContracting

        // Detect transition from relaxed (or uncertain) state to a contracting state using
        // the proximity to the highest pressure value seen so far, with a hysteresis margin.
        if (pressure >= (highestPressure - contractionMargin())) {
            // If the current pressure value is close to the highest pressure seen so far,
            // trust that the member is contracting.
            isContracting = true
        } else if (pressure <= dataStore.relaxValue + contractionMargin()) {
            // If the pressure is close to the relax value (within the margin range)
            // the actual state is estimated as 'relaxed'.
            isContracting = false
        }

        // Only log state changes.
        if (currentState != isContracting) {
            val logMessage =
                "[CONTRACT_PHASE] State changed: isContracting=$currentState -> $isContracting, pressure=$pressure" +
                        ", highestSeen=$highestPressure, margin=${contractionMargin()}"

            logger.log(tag = "DynamicCalibrationGameProcessor", message = logMessage, level = LogLevel.DEBUG)
        }

        if (isContracting) {
            val currentContractionValue = provisionalMax

            // --- Predict future pressure from the latest slope (look-ahead approximation) ---
            require(pressureValuesList.size >= 2) { "At least two pressure values are required to compute contraction value update." }

            val previousPressure = pressureValuesList[pressureValuesList.size - 2]
            val currentPressure = pressureValuesList.last()
            // Only a rising slope is extrapolated, and a falling one never lowers the prediction.
            // With previous 20, current 23 and lookAheadSamples 2, the prediction is 23 + 6 = 29.
            val acceleration = (currentPressure - previousPressure)
            val predictedPressure =
                currentPressure + max(acceleration * config.dynamicCalibrationLookAheadSamples, 0.0)

            // --- Exponential smoothing of the provisional max contraction value ---
            val smoothingFactor = config.dynamicCalibrationContractionValueSmoothingFactor
            // Factors outside [0, 1] throw here rather than extrapolate.
            require(smoothingFactor in 0.0..1.0) { "Smoothing factor must be between 0.0 and 1.0" }

            // The provisional max contraction value is smoothed using a weighted average
            // of the current provisional max contraction value and the predicted pressure.
            val currentRelaxValue = dataStore.relaxValue
            // Smoothed value, floored at relax + minimumTargetContractionRange /
            // fractionOfMvcForContractionTarget. With factor 0.3, predicted 29 and current 40 it
            // gives 8.7 + 28 = 36.7, so provisionalMax can fall. With relax 10, range 5 and
            // fraction 0.5 the floor is 20.
            val updatedMaxContractionValuePredictedWithSmoothing =
                max(
                    smoothingFactor * predictedPressure +
                            (1 - smoothingFactor) * currentContractionValue,
                    currentRelaxValue + config.minimumTargetContractionRange.toDouble() / config.fractionOfMvcForContractionTarget
                )

            // A finite, non-negative result is floored again at relax + range * fraction (12.5
            // with the numbers above). Otherwise it falls back to the previous provisionalMax if
            // finite, else relax + range, and reports.
            provisionalMax =
                if (updatedMaxContractionValuePredictedWithSmoothing.isFinite() &&
                    updatedMaxContractionValuePredictedWithSmoothing >= 0
                ) {
                    // Keep the updated contraction value at or above the relax value plus
                    // the scaled minimum contraction range.
                    if (updatedMaxContractionValuePredictedWithSmoothing <
                        dataStore.relaxValue + config.minimumTargetContractionRange.toDouble() * config.fractionOfMvcForContractionTarget
                    ) {
                        dataStore.relaxValue + config.minimumTargetContractionRange.toDouble() * config.fractionOfMvcForContractionTarget
                    } else {
                        updatedMaxContractionValuePredictedWithSmoothing
                    }
                } else {
                    val fallbackContractionValuePredictedWithSmoothing =
                        if (provisionalMax.isFinite()) {
                            provisionalMax
                        } else {
                            dataStore.relaxValue + config.minimumTargetContractionRange.toDouble()
                        }

                    // Report error.
                    val invalidMaxContractionMessage =
                        "Invalid provisional max contraction value update attempted: ${updatedMaxContractionValuePredictedWithSmoothing}. " +
                                "Current provisional max contraction value: ${provisionalMax}. " +
                                "Falling back to $fallbackContractionValuePredictedWithSmoothing."

                    ErrorReporting.errorState.report(IllegalStateException(invalidMaxContractionMessage))
                    logger.log(
                        tag = "DynamicCalibrationGameProcessor",
                        message = invalidMaxContractionMessage,
                        level = LogLevel.WARN
                    )

                    // Executes a fallback when invalid value was attempted to be set.
                    fallbackContractionValuePredictedWithSmoothing
                }


            // highestPressure takes the larger of itself and the latest valid sample on every
            // contracting update, so it only goes up. A non-finite or negative sample keeps the
            // previous finite value, or else falls back to the relax value.
            highestPressure = if (pressure.isFinite() && pressure >= 0) {
                if (highestPressure.isFinite()) max(highestPressure, pressure) else pressure
            } else {
                val fallbackHighestPressure = if (highestPressure.isFinite()) {
                    highestPressure
                } else {
                    dataStore.relaxValue
                }

                // Report error.
                val invalidHighestPressureMessage =
                    "Invalid highest pressure seen update attempted: ${pressure}. " +
                            "Current highest pressure seen: ${highestPressure}. " +
                            "Falling back to $fallbackHighestPressure."

                ErrorReporting.errorState.report(IllegalStateException(invalidHighestPressureMessage))
                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = invalidHighestPressureMessage,
                    level = LogLevel.WARN
                )

                fallbackHighestPressure
            }


            // The target contraction follows the provisional max contraction.
            val targetContractionValue = dataStore.relaxValue +
                    ((provisionalMax - dataStore.relaxValue) * config.fractionOfMvcForContractionTarget)

            val logMessage =
                StringBuilder("[CONTRACTION_UPDATE] pressure=$pressure, provisionalMax: $currentContractionValue -> $provisionalMax")
                    .append(", targetContractionValue=$targetContractionValue")
                    .toString()

            logger.log(
                tag = "DynamicCalibrationGameProcessor",
                message = logMessage,
                level = LogLevel.DEBUG
            )

            // The stored max contraction is the target, not provisionalMax: relax 10,
            // provisionalMax 50 and fractionOfMvcForContractionTarget 0.8 store 10 + 40 * 0.8 =
            // 42. The next MEMBER_ASKED_TO_CONTRACT seeds provisionalMax from this stored value.
            dataStore.setMaxContraction(
                dataStore.relaxValue +
                        ((provisionalMax - dataStore.relaxValue) * config.fractionOfMvcForContractionTarget),
                gameReason
            )
        } else {
            // While not contracting, the whole buffer is used to try a relax update.
            updateRelaxValue(pressureValuesList)
        }
    }

    fun updateRelaxState() {
        val pressureValuesList = pressureValues.runBlockingToList()

        // While contracting, a decreasing trend only clears the flag. The relax value is updated
        // from the next sample on.
        if (!isContracting) {
            updateRelaxValue(pressureValuesList)
            return
        }

        // When the member is contracting, require the last three values in the buffer to be
        // strictly decreasing before the relaxing state is detected.
        val consecutiveValues = pressureValuesList.takeLast(3)
        // With fewer than three samples, or any two equal neighbours, the member stays
        // contracting. For example, 30, 28, 25 counts as decreasing.
        if (consecutiveValues.size == 3) {
            val isDecreasingTrend = consecutiveValues
                .zipWithNext()
                .all { (prevElement, currentElement) ->
                    currentElement < prevElement
                }
            if (isDecreasingTrend) {
                // Detected relaxing. Reset the contracting flag
                val currentState = isContracting
                isContracting = false
                val logMessage =
                    "[RELAX_PHASE] Detected relaxing from trend, isContracting=$currentState -> $isContracting"
                logger.log(
                    tag = "DynamicCalibrationGameProcessor",
                    message = logMessage,
                    level = LogLevel.DEBUG
                )
            }
        }
    }

    fun updateRelaxValue(values: List<Double>) {
        val currentRelaxValue = dataStore.relaxValue
        val margin = contractionMargin()

        // Compute the sample standard deviation; null when it is undefined.
        val stdev = if (values.isEmpty()) {
            null
        } else {
            val mean = values.average()
            val sumOfSquares = values.sumOf { (it - mean).pow(2) }
            // One sample gives 0 / 0 = NaN, so stdev is null and no update happens. With a NaN
            // margin, the stdev <= margin test also fails.
            sqrt(sumOfSquares / (values.size - 1)).takeIf { !it.isNaN() }
        }

        // If stdev is not above margin, then the state is estimated as relaxing.
        val isRelaxing = stdev != null && stdev <= margin

        // Blend the newly computed relax value into the current one with exponential smoothing.
        val newRelaxValue = if (isRelaxing && values.size >= 2) {
            // Blend example: factor 0.2, new 12 and current 10 give 2.4 + 8 = 10.4.
            val newRelaxValue =
                calibrationCalculator.calculateRelaxValue(
                    values,
                    margin
                )

            val smoothingFactor = config.dynamicCalibrationRelaxValueSmoothingFactor
            // Factors outside [0, 1] throw here rather than extrapolate.
            require(smoothingFactor in 0.0..1.0) { "Smoothing factor must be between 0.0 and 1.0" }

            (smoothingFactor * newRelaxValue) + ((1 - smoothingFactor) * currentRelaxValue)
        } else {
            null
        }


        if (newRelaxValue != null) {

            val logMessage =
                "[RELAX_UPDATE] relaxValue: $currentRelaxValue -> $newRelaxValue"
            logger.log(
                tag = "DynamicCalibrationGameProcessor",
                message = logMessage,
                level = LogLevel.DEBUG
            )

            dataStore.setRelaxValue(newRelaxValue, gameReason)
        }
    }
}
