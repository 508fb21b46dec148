/*
 * Names two pressure-multiplier metrics: relative time spent at a multiplier and the count of
 * multiplier transitions.
 */
package com.talratix.guarda.member.app.unified.lib.session.metrics

enum class BasePressureMultiplierMetricType {
    RELATIVE_TIME_AT_MULTIPLIER,
    COUNT_TRANSITION_MULTIPLIER
}
