/*
 * Holds the tunable settings of the pelvic tilt position state machine as an immutable,
 * serializable value: signed thresholds between neutral, tilt and tuck, buffer durations and
 * sample counts, fractional agreement and percentile settings, and feature flags. Values come
 * either from deserialization or from the no-argument constructor. In those defaults the
 * thresholds for leaving neutral (2.0 and -2.0) sit closer to zero than those for switching
 * between tilt and tuck (3.5 and -3.5).
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The suppression covers the literal defaults below. The class serial name fixes the type name
 * written in serialized form whatever the package. minimumTimeElapsedInNeutralStateMs is read and
 * written under the key minimumTimeElapsedBetweenStatesMs, so renaming the Kotlin property leaves
 * stored data readable.
 */
@Suppress("MagicNumber")
@Serializable
@SerialName("com.talratix.guarda.member.app.unified.lib.configuration.models.PelvicTiltPositionStateMachineConfiguration")
data class PelvicTiltPositionStateMachineConfiguration(
    val neutralToTiltThreshold: Double,
    val neutralToTuckThreshold: Double,
    val tiltToTuckThreshold: Double,
    val tuckToTiltThreshold: Double,
    val maxBufferDurationMs: Int,
    val minBufferDurationMs: Int,
    val minBufferSampleSize: Int,
    val maxGapInDataDurationMs: Int,
    val minimumAgreementToChange: Double,
    val resetToNeutralAfterXMsWithoutTransition: Int,
    val weightedPrediction: Boolean,
    val maxPositionStateBufferDurationMs: Int,
    val percentileForGreatestOrientationInPositionState: Double,
    val percentileForLeastOrientationInPositionState: Double,
    val useHistoryStateBuffer: Boolean,
    @SerialName("minimumTimeElapsedBetweenStatesMs")
    val minimumTimeElapsedInNeutralStateMs: Int,
    val version: Int
) {
    // Default configuration; every field stays required when deserializing.
    constructor() : this(
        neutralToTiltThreshold = 2.0,
        neutralToTuckThreshold = -2.0,
        tiltToTuckThreshold = -3.5,
        tuckToTiltThreshold = 3.5,
        maxBufferDurationMs = 1501,
        minBufferDurationMs = 1000,
        minBufferSampleSize = 10,
        maxGapInDataDurationMs = 4000,
        minimumAgreementToChange = 0.50,
        resetToNeutralAfterXMsWithoutTransition = 8000,
        weightedPrediction = false,
        maxPositionStateBufferDurationMs = 10000,
        percentileForGreatestOrientationInPositionState = 0.60,
        percentileForLeastOrientationInPositionState = 0.30000000000000004,
        useHistoryStateBuffer = true,
        minimumTimeElapsedInNeutralStateMs = 100,
        version = 1
    )
}
