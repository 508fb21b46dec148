/*
 * Builds the calibration engine from a pod configuration and publishes it through a StateFlow.
 * configure takes the given configuration, or the active pod configuration when none is passed. It
 * picks the calculator through the factory and the recalibrator by case-insensitive type name, and
 * stores both wrapped in a CompositeCalibrationCalculator. Collectors of configFlow see null until
 * configure first runs, and each call replaces the previous engine.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

import calibration.config.PodCalibrationConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import pod.config.PodConfigManager

object CalibrationConfigurator {
    private val configState = MutableStateFlow<CompositeCalibrationCalculator?>(null)
    val configFlow = configState.asStateFlow()

    fun configure(config: PodCalibrationConfiguration? = null) {
        val resolvedConfig = config ?: PodConfigManager.activePodConfiguration

        val engine = CalibrationCalculatorFactory.createCalculator(resolvedConfig)
        val recalibratorType =
            CalibrationRecalibratorType.entries.firstOrNull {
                it.typeName.equals(resolvedConfig.calibrationRecalibratorType, ignoreCase = true)
            } ?: CalibrationRecalibratorType.BASELINE
        val recalibrator = when (recalibratorType) {
            CalibrationRecalibratorType.BASELINE -> CalibrationRecalibrator2(resolvedConfig)
            CalibrationRecalibratorType.PROGRESSIVE_DECREASE_RELAX_VALUE ->
                RelaxCalibrationUpdater(resolvedConfig)
        }

        configState.value = CompositeCalibrationCalculator(
            calculator = engine,
            recalibrator = recalibrator
        )
    }
}
