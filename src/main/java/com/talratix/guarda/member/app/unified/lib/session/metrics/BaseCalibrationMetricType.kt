package com.talratix.guarda.member.app.unified.lib.session.metrics

enum class BaseCalibrationMetricType(
    /**
     * Indica si la métrica se calcula a nivel global.
     */
    val computeGlobally: Boolean
) {
    CALIBRATION_COUNT(computeGlobally = false),
    RELAX_VALUE_CHANGE_MAX(computeGlobally = false),
    CONTRACTION_RANGE_CHANGE_MAX(computeGlobally = false),
    /**
     * Only the two median metrics are computed globally; the other three are not.
     */
    CONTRACTION_RANGE_MEDIAN(computeGlobally = true),
    RELAX_VALUE_MEDIAN(computeGlobally = true),
}
