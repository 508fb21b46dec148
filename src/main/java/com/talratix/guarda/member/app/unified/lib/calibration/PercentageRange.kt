package com.talratix.guarda.member.app.unified.lib.calibration

/**
 * A span of percentages, such as 0.0..100.0.
 */
class PercentageRange(
    override val start: Double,
    override val endInclusive: Double,
) : ClosedFloatingPointRange<Double> {
    override fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b
}
