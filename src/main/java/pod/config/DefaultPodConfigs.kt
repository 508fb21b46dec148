/*
 * Fixed default settings for POD calibration, built in declaration order when the object is first
 * used. They are a shared one euro filter, a baseline calibration, a standard pressure state
 * machine choice and a sensor transformation filter. PodConfigManager starts from baselineConfig
 * and standardStateMachine. It falls back to defaultFilter when the active configuration has no
 * filter.
 */
package pod.config

import calibration.config.CalibrationConfiguration
import calibration.config.FilterConfiguration
import calibration.config.OneEuroFilterConfiguration
import calibration.config.PodCalibrationConfiguration
import calibration.config.RelativeApproachConfiguration
import calibration.config.SensorTransformationConfiguration
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationGameProcessorType
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureStateMachineType

/**
 * Object that holds the default configurations for the POD calibration.
 */
object DefaultPodConfigs {
    /**
     * The default filter configuration.
     */
    val defaultFilter =
        FilterConfiguration(
            /**
             * One euro filter configuration.
             */
            oneEuroFilter =
                OneEuroFilterConfiguration(
                    /**
                     * The cutoff frequency.
                     */
                    minCutOffFrequency = 0.04,
                    /**
                     * The beta value.
                     */
                    speedCoefficient = 0.004,

                    /**
                     * The desired sampling rate.
                     */
                    cutOffFrequency = 0.1,
                ),
        )

    /**
     * Percentages are written as fractions: 70f / 100 is 0.7 and 10.0f / 100f is 0.1.
     * defaultFilter must stay declared above this property, because object properties are
     * initialised in order and it would still be null here otherwise. Both filter slots share
     * defaultFilter, and all three type selectors use BASELINE. Version 0 is what
     * PodConfigManager.getCurrentLimit reports until updateConfiguration replaces defaultConfig.
     * Fields not given here, such as the dynamic calibration settings, take their constructor
     * defaults.
     */
    val baselineConfig =
        CalibrationConfiguration(
            zalleNiaCalibrationConfiguration =
                PodCalibrationConfiguration(
                    calibrationInitialRelaxPercent = 70f / 100,
                    calibrationInitialRelaxMultiplier = 1f / 100,
                    calibrationContractionPercent = 70f / 100,
                    calibrationRelaxationPercent = 70f / 100,
                    calibrationSafetyMargin = 10.0f / 100f,
                    calibrationRelaxPointAdjustmentAlpha = 5.0f / 100f,
                    relaxPointSamples = 100,
                    relaxPointPercent = 5f / 100,
                    holdContractionPercent = 5f / 100f,
                    zeroTargetCalibrationTargetsMissed = 5,

                    zeroTargetCalibrationThreshold = 10,
                    version = 0,
                    regularFilterConfiguration = defaultFilter,
                    functionalFilterConfiguration = defaultFilter,
                    calibrationCalculatorType = "BASELINE",
                    calibrationRecalibratorType = "BASELINE",
                    calibrationGameProcessorType =
                        CalibrationGameProcessorType
                            .BASELINE.typeName,
                ),
        )

    /**
     * Chooses the Standard pressure state machine strategy by its type name. PodConfigManager uses
     * this as its initial stateMachineType.
     */
    val standardStateMachine =
        RelativeApproachConfiguration(
            pressureStateMachineStrategy = PressureStateMachineType.Standard.type,
        )

    /**
     * The filter configuration is passed by position as the first constructor argument. All three
     * one euro parameters are 0.001, far below defaultFilter's 0.04, 0.004 and 0.1.
     */
    val pressureMachineConfig =
        SensorTransformationConfiguration(
            FilterConfiguration(
                oneEuroFilter =
                    OneEuroFilterConfiguration(
                        minCutOffFrequency = 0.001,
                        speedCoefficient = 0.001,
                        cutOffFrequency = 0.001,
                    ),
            ),
        )
}
