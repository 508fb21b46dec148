package com.talratix.guarda.member.app.unified.lib.calibration

import calibration.config.PodCalibrationConfiguration
import kotlin.math.roundToInt
import errorreporting.ErrorReporting
import windows.SignalWindows

class StableWindowCalibrationCalculator(
    private val calibrationConfigs: PodCalibrationConfiguration,
): CalibrationCalculator {
    private val calculator = BaselineCalibrationCalculator(calibrationConfigs)

    override fun calculateRelaxValue(relaxedValues: List<Double>, currentRelaxValue: Double?): Double {
        return calculator.calculateRelaxValue(relaxedValues, currentRelaxValue)
    }

    override fun calculateNextRelax(average: Double, stdDev: Double): Double {
        return calculator.calculateNextRelax(average, stdDev)
    }

    override fun calculateFinalRelax(values: List<Double>, relaxValue: Double): Double {
        return calculator.calculateFinalRelax(values, relaxValue)
    }

    /**
     * The window path needs at least 10 samples.
     */
    override fun calculateRelaxFromPreparation(preparationPhaseValues: List<Double>): Double {
        // Ajustar o tamanho da janela para calibração de relaxamento
        val windowSize = 10
        
        // Verificar se temos pontos de dados suficientes
        if (preparationPhaseValues.size < windowSize) {
            // The error is only reported. The caller still gets a fallback value, not an
            // exception.
            val error = IllegalArgumentException(
                "Insufficient data points for StableWindowCalibrationCalculator: " +
                "required at least $windowSize, but got ${preparationPhaseValues.size}. " +
                "Using fallback method."
            )
            ErrorReporting.errorState.report(error)
            // Fallback: the baseline's percentile of the preparation values scaled by the initial
            // relax multiplier. For example, 8 values with percent 0.2 drop round(1.6) = 2, so the
            // 3rd smallest is scaled.
            return calculator.calculateRelaxFromPreparation(preparationPhaseValues)
        }

        // Criar janelas deslizantes
        val windows = SignalWindows.create(windowSize, 1, preparationPhaseValues)
        if (windows.isEmpty()) throw IllegalArgumentException("No windows could be created from the provided data.")

        // Encontrar a janela com a menor variância
        val stableWindow = windows.minByOrNull { it.variance() }
            ?: throw IllegalArgumentException("No stable window could be determined from the provided data.")
        // minByOrNull keeps the first window among equal variances.
        val stableWindowValues = stableWindow.values.sorted()
        // This takes the upper median: 10 values drop 5, so the 6th smallest is used. The returned
        // value adds three times the variance, not the standard deviation.
        val lowerconfidenceValue = stableWindowValues.drop((0.5f * stableWindowValues.size).roundToInt()).first()

        // Calcular o valor de relaxamento com base na janela estável
        return lowerconfidenceValue + stableWindow.variance() * 3.0
    }

    override fun calculateMaxContraction(contractionValues: List<Double>): Double {
        return calculator.calculateMaxContraction(contractionValues)
    }

    override fun calculateCalibrationData(pressureValues: List<Double>, previousCalibrationData: CalibrationData): CalibrationData {
        return calculator.calculateCalibrationData(pressureValues, previousCalibrationData)
    }
}
