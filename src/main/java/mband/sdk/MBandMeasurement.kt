package mband.sdk

import com.talratix.guarda.wearable.mband.sdk.MotionLevel
import com.talratix.guarda.wearable.mband.sdk.NotificationType

/**
 * Base type for measurements
 */
sealed class MBandMeasurement {
    /**
     * Every measurement is valid unless a subtype overrides this. Of the types here only Step
     * does, so a Step with a count of zero or less is an empty sample rather than a reading.
     * Filtering on isValid() drops such Steps and keeps every other kind. Because the class is
     * sealed, a when over its subtypes can be exhaustive without an else branch.
     */
    open fun isValid(): Boolean = true

    /**
     * Measurements results for [MBandFeature.STEP]
     */
    data class Step(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,
        /**
         * The number of steps
         */
        val count: Int,
        /**
         * The time difference
         * (between this timestamp and the timestamp of the previous received sample)
         * in seconds
         */
        val deltaInSeconds: Int

    ): MBandMeasurement() {
        /**
         * A Step is only valid if the [count] > 0, otherwise this is an empty sample
         */
        override fun isValid()
                = count > 0
    }

    /**
     * Measurement results for the following features:
     * - [MBandFeature.HRM]
     * - [MBandFeature.HRM_VALIDATION]
     */
    data class HeartRate(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,
        /**
         * The beats per minute rate
         */
        val read: Int,
        /**
         * The signal quality level
         */
        val quality: Int,
        /**
         * The relative motion level
         * @see [MotionLevel]
         */
        val motionLevel: MotionLevel,
        /**
         * The PRV millisecond stats
         */
        val prvMs: List<Int>,
        /**
         * The number of PRV milliseconds in the measurement (the size of [prvMs]), may be a
         * smaller number than the length of [prvMs]
         */
        val prvMsNum: Int
    ): MBandMeasurement()

    /**
     * Measurement results for [MBandFeature.CONTINUOUS_TEMPERATURE]
     */
    data class BodyTemperature(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,
        /**
         * The measurement result
         */
        val read: Float

    ): MBandMeasurement()

    /**
     * Measurement results for [MBandFeature.CONTINUOUS_THERMISTOR]
     * - [MBandFeature.HRM] measures the ambient skin temperature under the LEDs leading to the
     * heard rate measurement. This yields heart rate and skin temperature measurements
     * simultaneously.
     */
    data class AmbientTemperature(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,
        /**
         * The measurement result
         */
        val read: Float
    ): MBandMeasurement()


    /**
     * The sample data from the [MBandFeature.LIGHT]'s [MBandSensorType.ALS] sensor
     */
    data class LightAls(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,
        /**
         * The measurement result
         */
        val als: Float
    ): MBandMeasurement()

    /**
     * The sample data from the [MBandFeature.LIGHT]'s [MBandSensorType.UVA], [MBandSensorType.UVB]
     * and [MBandSensorType.UVC] composite sensor
     */
    data class LightUv(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,
        /**
         * The measurement result
         */
        val uv: Float
    ): MBandMeasurement()

    /**
     * The sample data from the [MBandFeature.ACCELEROMETER_AGGREGATED_ZERO_ANGLE]
     */
    data class Acc(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,
        /**
         * The measurement result
         */
        val ecmo: Float,
        /**
         * Unsupported
         */
        val activityIndex: Float,
        /**
         * The velocity heading mean angle in degrees
         */
        val vhMeanAngleDeg: Float,
        /**
         * The vertical heading variance in degrees
         */
        val vhVarAngleDeg: Float
    ): MBandMeasurement()

    /**
     * The event data from the [MBandFeature.ACCELEROMETER_AGGREGATED_ZERO_ANGLE]
     */
    data class Event(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,

        /**
         * The type of event
         */
        val type: String,

        /**
         * The event parameters
         */
        val params: LinkedHashMap<*,*>
    ): MBandMeasurement()

    /**
     * The event data from [MBandNotificationService.setNotification]
     */
    data class Notification(
        /**
         * The timestamp
         */
        val timestamp: Int,
        /**
         * The monotonic sequential identifier since the beginning of the sample
         * Relevant to measurement calibrated from historical data, which reads batches of units
         * which require sequencing
         */
        val sequenceId: Int,

        val type: NotificationType
    ): MBandMeasurement()
}
