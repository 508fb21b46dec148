/*
 * Process-wide mutable holder for the calibration settings in use and for the two filters built
 * from them. Its fields start from DefaultPodConfigs. Callers assign activePodConfiguration, then
 * call updateConfiguration, which creates both filters and rebuilds defaultConfig from the active
 * values. Until that call, primaryFilter and secondaryFilter are null. Anything that reads them
 * must handle that case.
 */
package pod.config

import calibration.config.CalibrationConfiguration
import calibration.config.PodCalibrationConfiguration
import calibration.config.PositionDefaults
import calibration.config.SensorTransformationConfiguration
import filter.Filter
import filter.createFilter
import kotlinx.serialization.json.Json

object PodConfigManager {
    val json: Json by lazy { Json.Default }

    /**
     * The default configuration for the calibration.
     */
    var defaultConfig = DefaultPodConfigs.baselineConfig

    /**
     * The primary filter.
     */
    var primaryFilter: Filter? = null

    /**
     * The secondary filter.
     */
    var secondaryFilter: Filter? = null

    /**
     * The POD calibration configuration.
     */
    lateinit var activePodConfiguration: PodCalibrationConfiguration

    /**
     * The sensor transformation configuration.
     */
    lateinit var stateMachine: SensorTransformationConfiguration

    /**
     * The relative approach configuration for the state machine.
     */
    var stateMachineType = DefaultPodConfigs.standardStateMachine

    /**
     * The position state machine configuration.
     *
     */
    var stateMachineFactory =
        PositionDefaults.defaultPositionStateMachineConfiguration

    /**
     * Returns the version of the current defaultConfig. This is 0 for the baseline until
     * updateConfiguration copies in the active configuration's version.
     */
    fun getCurrentLimit(): Int {
        return defaultConfig.zalleNiaCalibrationConfiguration.version
    }

    /**
     * activePodConfiguration must be assigned first, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    fun updateConfiguration() {
        // run makes the active configuration the receiver, so the unqualified names below read its
        // properties.
        activePodConfiguration.run {
            // A missing filter configuration falls back to defaultFilter. The resolved value, not
            // the null, is then stored in the rebuilt configuration.
            val regular = regularFilterConfiguration
                ?: DefaultPodConfigs.defaultFilter
            val functional = functionalFilterConfiguration
                ?: DefaultPodConfigs.defaultFilter
            // New filters are created on every call, replacing any earlier instances. createFilter
            // is called with no arguments.
            primaryFilter = regular
                .createFilter(
                )
            secondaryFilter = functional
                .createFilter(
                )
            // Copies the listed fields of the active configuration into a fresh
            // PodCalibrationConfiguration inside a new CalibrationConfiguration, using the
            // resolved filters in place of the originals. A field added to
            // PodCalibrationConfiguration is carried over only if a matching line is added here.
            defaultConfig =
                CalibrationConfiguration(
                    zalleNiaCalibrationConfiguration =
                        PodCalibrationConfiguration(
                            calibrationInitialRelaxPercent = calibrationInitialRelaxPercent,
                            calibrationInitialRelaxMultiplier =
                                calibrationInitialRelaxMultiplier,
                            calibrationContractionPercent = calibrationContractionPercent,
                            calibrationRelaxationPercent = calibrationRelaxationPercent,
                            calibrationSafetyMargin = calibrationSafetyMargin,
                            calibrationRelaxPointAdjustmentAlpha = calibrationRelaxPointAdjustmentAlpha,
                            relaxPointSamples = relaxPointSamples,
                            relaxPointPercent = relaxPointPercent,
                            holdContractionPercent = holdContractionPercent,
                            zeroTargetCalibrationTargetsMissed = zeroTargetCalibrationTargetsMissed,
                            zeroTargetCalibrationThreshold = zeroTargetCalibrationThreshold,
                            version = version,
                            regularFilterConfiguration = regular,
                            functionalFilterConfiguration = functional,
                            calibrationCalculatorType = calibrationCalculatorType,
                            calibrationRecalibratorType = calibrationRecalibratorType,
                            calibrationGameProcessorType = calibrationGameProcessorType,
                            dynamicCalibrationLookAheadSamples = dynamicCalibrationLookAheadSamples,
                            dynamicCalibrationRelaxValueSmoothingFactor =
                                dynamicCalibrationRelaxValueSmoothingFactor,
                            dynamicCalibrationContractionValueSmoothingFactor =
                                dynamicCalibrationContractionValueSmoothingFactor,
                            dynamicCalibrationFractionOfMvcForContractionTarget =
                                dynamicCalibrationFractionOfMvcForContractionTarget,
                            dynamicCalibrationBufferMaxSize = dynamicCalibrationBufferMaxSize,
                            dynamicCalibrationFinalContractionPercentileContractionAmplitude = dynamicCalibrationFinalContractionPercentileContractionAmplitude,
                            dynamicCalibrationFinalFractionOfContractionRangeAsMargin =
                                dynamicCalibrationFinalFractionOfContractionRangeAsMargin,
                        ),
                )
        }
    }
}
