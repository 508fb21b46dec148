package com.talratix.guarda.member.app.unified.lib.calibration

// Combines a calculator and a recalibrator into one
class CompositeCalibrationCalculator(
    private val calculator: CalibrationCalculator,
    private val recalibrator: CalibrationRecalibrator
) : CalibrationCalculator by calculator,
    CalibrationRecalibrator by recalibrator
