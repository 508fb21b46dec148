/*
 * Turns calibration-game state events into stored calibration values. Pressure samples are
 * buffered per state and repetition in a CalibrationDataCollector, and the injected calculator
 * derives relax and max contraction values from them. Results are written to the shared
 * CalibrationDataStore under the calibration-game context. A PREPARE repetition step clears the
 * buffers and resets the store to UNSET; relaxing phases and completed relaxations then update the
 * relax value, and CALIBRATION_DONE computes the final pair. NaN, infinite or negative results are
 * reported through ErrorReporting instead of being stored.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import errorreporting.ErrorReporting
import pod.config.Thresholds
import app.lib.threadsafe.runBlockingToList

class CalibrationStateMachine(private val calculator: CalibrationCalculator) :
    CalibrationStateListener {
    /**
     * This is the singleton store, shared with every other writer of calibration data.
     */
    private val store = CalibrationDataStore
    private val context: String = CalibrationReason.CALIBRATION_GAME.value
    /**
     * Buffers live across calls, so they hold samples from earlier repetitions until a PREPARE
     * repetition step resets them.
     */
    private val preparationValues = CalibrationDataCollector()

    override fun onStateChanged(
        state: CalibrationState,
        pressure: Double,
        repetition: Int,
    ) {
        when (state) {
            // Preparation pressures are only collected here; the relax estimate from them is made
            // in onStateEntered.
            CalibrationState.PREPARE -> preparationValues.recordPressure(pressure)

            CalibrationState.MEMBER_ASKED_TO_CONTRACT -> preparationValues.recordContraction(
                repetition = repetition,
                calibrationValue = pressure,
                achievableTargetValue = null,
            )

            CalibrationState.MEMBER_RELAXING -> {
                val currentRelax = store.relaxValue
                // setRelaxValue keeps the current contraction range, so raising relax from 5 to 6
                // also raises max contraction by 1.
                val newRelax = calculator.calculateNextRelax(pressure, currentRelax)
                // the relax value is only raised, never lowered, while relaxing
                if (newRelax > currentRelax) {
                    store.setRelaxValue(newRelax, context)
                }
                val currentData = store.calibrationData
            }

            // Relax samples are keyed by repetition; COMPLETED_RELAXATION reads this repetition's
            // samples and CALIBRATION_DONE reads the previous one's.
            CalibrationState.MEMBER_ASKED_TO_RELAX -> preparationValues.recordRelax(
                pressure, repetition
            )

            else -> {}
        }
    }

    override fun onStateEntered(state: CalibrationState) {
        when (state) {
            // Estimates relax from whatever preparation pressures have been recorded so far; an
            // IllegalArgumentException from the calculator is not caught here and reaches the
            // caller.
            CalibrationState.PREPARE -> {
                // relax value estimated from the preparation phase pressure values
                val hiddenRelax = calculator.calculateRelaxFromPreparation(
                    preparationValues.getPressureValues()
                )
                // Only finite, non-negative estimates are stored directly; anything else is first
                // reported with the sample count.
                if (hiddenRelax.isFinite() && hiddenRelax >= 0.0) {
                    store.setRelaxValue(hiddenRelax, context)
                } else {
                    // If relax value is NaN, Infinite, or negative, set it to 0
                    val exception = IllegalStateException(
                        "Invalid relax value calculated from preparation phase: $hiddenRelax. "
                            + "Preparation phase values count: ${preparationValues.getPressureValues().size}"
                    )
                    ErrorReporting.errorState.report(exception)
                    store.setRelaxValue(0.0, context)
                }
                val currentData = store.calibrationData
            }

            else -> {}
        }
    }

    override fun onRepetitionStep(state: CalibrationState, repetition: Int) {
        when (state) {
            CalibrationState.PREPARE -> {
                // Starting a repetition in PREPARE discards all buffered samples and resets the
                // store to UNSET, so the next setRelaxValue falls back to the first-threshold
                // range.
                preparationValues.reset()
                store.setCalibrationData(CalibrationData.UNSET, context)
            }

            // Clearing this repetition's buffer before sampling keeps samples from an earlier
            // attempt at the same repetition out of later calculations.
            CalibrationState.MEMBER_ASKED_TO_CONTRACT -> preparationValues.clearContraction(repetition)

            // The relax buffer of this repetition is cleared in the same way.
            CalibrationState.MEMBER_ASKED_TO_RELAX -> preparationValues.clearRelax(repetition)

            CalibrationState.COMPLETED_RELAXATION -> {
                // Relax is computed from this repetition's relax samples with no previous relax
                // passed; an invalid result is reported and the store keeps its value.
                val relaxedValues = preparationValues.getRelaxValues(repetition)
                val relaxValue = calculator.calculateRelaxValue(relaxedValues)
                if (relaxValue.isFinite() && relaxValue >= 0.0) {
                    store.setRelaxValue(relaxValue, context)
                    val currentData = store.calibrationData
                } else {
                    val exception = IllegalStateException(
                        "Invalid relax value calculated from repetition $repetition: $relaxValue. "
                            + "Relaxed values count: ${relaxedValues.size}"
                    )
                    ErrorReporting.errorState.report(exception)
                    val currentData = store.calibrationData
                }
            }

            CalibrationState.CALIBRATION_DONE -> {
                // Finalize calibration; stays null when any calculated value is invalid
                var calibrationData: CalibrationData? = null
                // Only the first buffer the contraction map yields is used, whatever the
                // repetition number.
                val contractionValues =
                    preparationValues.contractionBuffers.values.firstOrNull()?.runBlockingToList()
                        ?: emptyList()

                if (contractionValues.isEmpty()) {
                    val exception = IllegalStateException(
                        "No contraction values found during calibration done for repetition: $repetition."
                    )
                    ErrorReporting.errorState.report(exception)
                } else {
                    // The nested checks run in order: max contraction, the previous repetition's
                    // relax, range, then final relax; the first invalid step is reported and the
                    // rest are skipped.
                    val maxContractionValue = calculator.calculateMaxContraction(contractionValues)
                    if (maxContractionValue.isFinite() && maxContractionValue >= 0.0) {
                        // Relax samples come from repetition - 1, so repetition 3 reads repetition
                        // 2's samples.
                        val previousRepetition = repetition - 1
                        val previousRelaxedValues = preparationValues.getRelaxValues(previousRepetition)
                        if (previousRelaxedValues.isEmpty()) {
                            val exception = IllegalStateException(
                                "No relaxed values found for repetition $previousRepetition during calibration done."
                            )
                            ErrorReporting.errorState.report(exception)
                        } else {
                            val relaxValue = calculator.calculateRelaxValue(previousRelaxedValues)
                            if (relaxValue.isFinite() && relaxValue >= 0.0) {
                                // the contraction range never goes below the minimum threshold
                                val contractionRange = (maxContractionValue - relaxValue)
                                    .coerceAtLeast(Thresholds.firstThreshold.toDouble())
                                // With max 40, relax 35 and a first threshold of 10, the coerced
                                // range is 10 rather than 5; this check still rejects a non-finite
                                // result.
                                if (contractionRange.isFinite()) {
                                    // The final relax uses the first relax buffer the map yields,
                                    // not the previous repetition's samples used above.
                                    val relaxedValues =
                                        preparationValues.relaxBuffers.values.firstOrNull()?.runBlockingToList()
                                            ?: emptyList()
                                    if (relaxedValues.isEmpty()) {
                                        val exception = IllegalStateException(
                                            "No relaxed values found during calibration done for repetition: $repetition."
                                        )
                                        ErrorReporting.errorState.report(exception)
                                    } else {
                                        // calculateFinalRelax gets the coerced range, and the
                                        // stored pair keeps that spacing: range 10 and final relax
                                        // 30 store max 40.
                                        val finalRelaxValue =
                                            calculator.calculateFinalRelax(relaxedValues, contractionRange)
                                        if (finalRelaxValue.isFinite() && finalRelaxValue >= 0.0) {
                                            // final max contraction keeps the range above the final relax value
                                            calibrationData = CalibrationData(
                                                maxContraction = contractionRange + finalRelaxValue,
                                                relaxValue = finalRelaxValue
                                            )
                                        } else {
                                            val exception = IllegalStateException(
                                                "Invalid final relax value calculated: $finalRelaxValue. "
                                                    + "Relaxed values count: ${relaxedValues.size}, "
                                                    + "Contraction range: $contractionRange"
                                            )
                                            ErrorReporting.errorState.report(exception)
                                        }
                                    }
                                } else {
                                    val exception = IllegalStateException(
                                        "Invalid contraction range calculated: $contractionRange. "
                                            + "Max contraction: $maxContractionValue, Relax: $relaxValue"
                                    )
                                    ErrorReporting.errorState.report(exception)
                                }
                            } else {
                                val exception = IllegalStateException(
                                    "Invalid relax value calculated from repetition $previousRepetition: $relaxValue. "
                                        + "Relaxed values count: ${previousRelaxedValues.size}"
                                )
                                ErrorReporting.errorState.report(exception)
                            }
                        }
                    } else {
                        val exception = IllegalStateException(
                            "Invalid max contraction value calculated: $maxContractionValue. "
                                + "Contraction values count: ${contractionValues.size}"
                        )
                        ErrorReporting.errorState.report(exception)
                    }
                }

                // On any failure nothing is written, so the store keeps whatever the relaxation
                // steps last set.
                if (calibrationData == null) {
                    val currentData = store.calibrationData
                } else {
                    // Both values are written in one update, so the listener sees the relax and
                    // range changes together in a single call.
                    store.setCalibrationData(calibrationData, context)
                }
            }

            else -> {}
        }
    }
}
