/*
 * Maps the configured calculator type name to a CalibrationCalculator implementation, matching
 * names case-insensitively and falling back to the baseline calculator when no name matches.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

import calibration.config.PodCalibrationConfiguration

/**
 * Factory to create the appropriate calculator based on configuration.
 */
object CalibrationCalculatorFactory {

    fun createCalculator(config: PodCalibrationConfiguration): CalibrationCalculator {
        val calculatorType =
            CalibrationCalculatorType.entries.firstOrNull {
                it.typeName.equals(config.calibrationCalculatorType, ignoreCase = true)
            } ?: CalibrationCalculatorType.BASELINE
        // The when covers every CalibrationCalculatorType entry, so adding an entry will not
        // compile until it gets a branch here.
        return when (calculatorType) {
            CalibrationCalculatorType.BASELINE -> BaselineCalibrationCalculator(config)
            CalibrationCalculatorType.INITIAL_RELAX_IMPROVEMENT -> StableWindowCalibrationCalculator(
                config
            )

            CalibrationCalculatorType.HOLD_CALIBRATION_GAME_IMPROVEMENT -> HoldCalibrationCalculator(
                config
            )
        }
    }
}
