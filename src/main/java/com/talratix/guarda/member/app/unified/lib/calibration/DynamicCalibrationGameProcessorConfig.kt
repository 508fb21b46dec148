package com.talratix.guarda.member.app.unified.lib.calibration

/**
 * Holds configuration parameters specifically for the dynamic calibration game mode.
 *
 * @property dynamicCalibrationLookAheadSamples Number of future samples `lookAhead` analyzes for peak/valley detection. Must be positive. Default: 5.
 * @property dynamicCalibrationRelaxValueSmoothingFactor Alpha factor [0.0, 1.0] for smoothing relax state target. Lower values = smoother. Default: 0.5
 * @property dynamicCalibrationContractionValueSmoothingFactor Alpha factor [0.0, 1.0] for smoothing contraction state target. Lower values = smoother. Default: 0.5
 * @property fractionOfMvcForContractionTarget Fraction [0.0, 1.0] of MVC to use for contraction target calculation. Default: 0.5
 * @property bufferMaxSize Maximum number of samples to keep in game buffers (pressure and phase values). Default: 20.
 * @property finalCalibrationPercentileContractionAmplitude Percentile [0.0, 1.0] of max contraction values to use for final calibration update. Default: 0.5
 * @property finalCalibrationFractionOfContractionRangeAsMargin Fraction [0.0, 1.0] of final calibration amplitude to use as margin for max contraction update. Default: 0.1
 */
data class DynamicCalibrationGameProcessorConfig(
    val dynamicCalibrationLookAheadSamples: Int = 5,
    val dynamicCalibrationRelaxValueSmoothingFactor: Float = 0.5f,
    val dynamicCalibrationContractionValueSmoothingFactor: Float = 0.5f,
    val fractionOfMvcForContractionTarget: Float = 0.5f,
    /**
     * Fraction of the contraction range to use as the plateau margin around the peak.
     * Values closer to 0.0 make the margin closer to the peak(s).
     * Values closer to 1.0 make the margin closer to the relax value side(s).
     */
    val fractionOfContractionRangeAsMargin: Float = 0.05f,
    val bufferMaxSize: Int = 20,
    val fallbackRelaxValue: Double = 0.0,
    /** Sentinel value used when max contraction is undefined or not achieved. */
    val undefinedContextValue: Double = Double.NaN,
    val minimumTargetContractionRange: Float = 10f,
    val finalCalibrationPercentileContractionAmplitude: Float = 0.5f,
    val finalCalibrationFractionOfContractionRangeAsMargin: Float = 0.1f,
) {
    /**
     * Each require throws IllegalArgumentException at construction, so an invalid config never
     * exists. Only the listed fields are checked; the margin, fallback, sentinel and minimum-range
     * fields accept any value.
     */
    init {
        // Zero is rejected as well as negatives.
        require(dynamicCalibrationLookAheadSamples > 0) { "Look ahead samples must be positive." }
        // The range is inclusive, so 0 and 1 both pass. NaN fails, because every comparison with
        // NaN is false.
        require(dynamicCalibrationRelaxValueSmoothingFactor in 0f..1f) { "Relax value smoothing factor must be between 0 and 1." }
        require(dynamicCalibrationContractionValueSmoothingFactor in 0f..1f) { "Contraction value smoothing factor must be between 0 and 1." }
        require(fractionOfMvcForContractionTarget in 0f..1f) { "Percentage of MVC for contraction target must be between 0 and 1." }
        // At least one sample must fit in the game buffers.
        require(bufferMaxSize > 0) { "Buffer max size must be positive." }
        require(finalCalibrationPercentileContractionAmplitude in 0f..1f) { "Final calibration percentile contraction amplitude must be between 0 and 1." }
        require(finalCalibrationFractionOfContractionRangeAsMargin in 0f..1f) { "Final calibration fraction of contraction range as margin must be between 0 and 1." }
    }
}
