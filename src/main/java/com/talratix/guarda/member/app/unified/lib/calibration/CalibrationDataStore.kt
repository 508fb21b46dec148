/*
 * Holds the current calibration data in a StateFlow, starting at CalibrationData.UNSET. Every
 * update goes through publish, which notifies the listener of significant changes and then stores
 * the new value. setRelaxValue moves max contraction together with the relax value so the
 * contraction range is kept. setMaxContraction keeps the relax value, and addContraction places
 * max contraction a given amount above the current relax.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

import com.talratix.guarda.member.app.unified.lib.LogLevel
import app.session.event.CalibrationChangeListener
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import pod.config.Thresholds
import app.lib.threadsafe.LoggerHolder

object CalibrationDataStore : CalibrationDataStoreApi {

    private val logger = LoggerHolder.logger

    private val dataFlow = MutableStateFlow(
        CalibrationData.UNSET
    )

    var listener: CalibrationChangeListener? = null

    override val calibrationData: CalibrationData
        get() = dataFlow.value

    override val relaxValue: Double
        get() = calibrationData.relaxValue

    override val maxContraction: Double
        get() = calibrationData.maxContraction

    private val contractionRange
        get() = calibrationData.contractionRange

    /**
     * The listener hears only changes of at least 0.01 in relax value or contraction range, and
     * gets null for whichever one did not change that much; relax moving from 10.000 to 10.005
     * with an unchanged range makes no call at all.
     */
    private fun publish(calibrationData: CalibrationData, context: String) {
        val oldData = dataFlow.value

        val significantRelaxChange = abs(oldData.relaxValue - calibrationData.relaxValue) >= .01

        val significantContractionRangeChange =
            abs(oldData.contractionRange - calibrationData.contractionRange) >= .01

        if (significantRelaxChange || significantContractionRangeChange) {
            try {
                // An exception from the listener is logged at WARN and swallowed, so the new data
                // is still stored below.
                listener?.invoke(
                    if (significantRelaxChange) {
                        calibrationData.relaxValue
                    } else {
                        null
                    },
                    if (significantContractionRangeChange) {
                        calibrationData.contractionRange
                    } else {
                        null
                    },
                    context
                )
            } catch (exception: Exception) {
                logger.log(
                    tag = "CalibrationDataStore",
                    message = "Calibration listener threw an exception: ${exception.message}. " +
                            "Reason: $context, " +
                            "RelaxChanged: $significantRelaxChange, " +
                            "ContractionChanged: $significantContractionRangeChange",
                    LogLevel.WARN
                )
            }
        }

        // This runs after the listener, so inside the callback calibrationData still returns the
        // old values.
        dataFlow.value = calibrationData
    }

    override fun setMaxContraction(value: Double, context: String) {
        val currentRelax = dataFlow.value.relaxValue

        publish(
            calibrationData = CalibrationData(
                maxContraction = value,
                relaxValue = currentRelax
            ),
            context = context
        )
    }

    /**
     * The result has max contraction equal to the current relax plus value, so value acts as a
     * contraction range; with relax 10 and value 25 the max becomes 35.
     */
    override fun addContraction(value: Double, context: String) {
        val currentData = dataFlow.value

        val newData = if (currentData != CalibrationData.UNSET) {
            currentData.relaxValue
        } else {
            currentData.relaxValue
        }
        publish(
            CalibrationData(
                maxContraction = newData + value,
                relaxValue = currentData.relaxValue,
            ),
            context = context
        )
    }

    /**
     * A convenience method to set both calibration values at once.
     */
    override fun setCalibrationData(calibrationData: CalibrationData, context: String) {
        publish(calibrationData, context)
    }

    override fun setRelaxValue(value: Double, context: String) {
        val currentData = dataFlow.value

        val minimumProjection: Double =
            Thresholds.firstThreshold.toDouble()

        // The current range is kept only when both fields are set and relax does not exceed max;
        // otherwise the range falls back to the first threshold. With relax 10 and max 30, setting
        // 12 gives max 32.
        val newData = if (
            currentData.maxContraction != CalibrationData.UNSET.maxContraction &&
            currentData.relaxValue != CalibrationData.UNSET.relaxValue &&
            currentData.relaxValue <= currentData.maxContraction
        ) {
            currentData.contractionRange
        } else {
            minimumProjection
        }

        val calibrationData = CalibrationData(
            maxContraction = newData + value,
            relaxValue = value
        )

        publish(calibrationData, context)
    }

    /**
     * Expose the difference between max contraction and relax value
     */
    fun contractionRangeOf(): Double {
        return contractionRange
    }
}
