/*
 * Holds the tuning values for pod calibration as one immutable record that kotlinx.serialization
 * encodes and decodes. The thresholds, percentages, sample counts and version are required. The
 * filter settings, the calculator and recalibrator names and the dynamic calibration parameters
 * are optional and stay null when they are absent. The game processor type is read through its own
 * serializer and falls back to the baseline type's name.
 */
package calibration.config

import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationGameProcessorType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default is missing from the input. Three fields are read
 * from the keys regularFilter, functionalFilter and
 * dynamicCalibrationFinalPercentageOfContractionRangeAsMargin, so renaming those properties leaves
 * the wire format unchanged.
 */
@Serializable
data class PodCalibrationConfiguration(
    val calibrationInitialRelaxPercent: Float,
    val calibrationInitialRelaxMultiplier: Float,
    val calibrationContractionPercent: Float,
    val calibrationRelaxationPercent: Float,
    val calibrationSafetyMargin: Float,
    val calibrationRelaxPointAdjustmentAlpha: Float,
    val relaxPointSamples: Int,
    val relaxPointPercent: Float,
    val holdContractionPercent: Float,
    val zeroTargetCalibrationTargetsMissed: Int,
    val zeroTargetCalibrationThreshold: Int,
    val version: Int,
    @SerialName("regularFilter")
    val regularFilterConfiguration: FilterConfiguration? = null,
    @SerialName("functionalFilter")
    val functionalFilterConfiguration: FilterConfiguration? = null,
    val calibrationCalculatorType: String? = null,
    val calibrationRecalibratorType: String? = null,

    // Defaults to the baseline processor type
    @Serializable(with = CalibrationGameProcessorTypeSerializer::class)
    val calibrationGameProcessorType: String = CalibrationGameProcessorType.BASELINE.typeName,

    val dynamicCalibrationLookAheadSamples: Int? = null,
    val dynamicCalibrationRelaxValueSmoothingFactor: Float? = null,
    val dynamicCalibrationContractionValueSmoothingFactor: Float? = null,
    val dynamicCalibrationFractionOfMvcForContractionTarget: Float? = null,
    val dynamicCalibrationBufferMaxSize: Int? = null,
    val dynamicCalibrationFinalContractionPercentileContractionAmplitude: Float? = null,
    @SerialName("dynamicCalibrationFinalPercentageOfContractionRangeAsMargin")
    val dynamicCalibrationFinalFractionOfContractionRangeAsMargin: Float? = null
)
