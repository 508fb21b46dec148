/*
 * Builds a Filter from a FilterConfiguration. The first non-null sub-config among one-euro,
 * fixed-window and time-window picks a FilterType, and that type then picks the constructor. With
 * none set, the result is null.
 */
package filter

import calibration.config.FilterConfiguration
import com.talratix.guarda.member.app.unified.lib.configuration.models.FilterType

fun FilterConfiguration.createFilter(): Filter? {
    val oneEuroFilter = this.oneEuroFilter
    val movingAverageFilter = this.fixedWindowMovingAverageFilter
    val timeWindowFilter = this.timeWindowMovingAverageFilter

    // Order sets priority: if both one-euro and time-window configs are set, the one-euro filter
    // is built and the other is ignored.
    return when (oneEuroFilter != null) {
        true -> FilterType.ONE_EURO
        else -> when (movingAverageFilter != null) {
            true -> FilterType.FIXED_WINDOW_MOVING_AVERAGE
            else -> when (timeWindowFilter != null) {
                true -> FilterType.TIME_WINDOW_MOVING_AVERAGE
                else -> FilterType.NONE
            }
        }
    }.run {
        // Each !! matches the null check that chose its type. NONE yields null.
        when (this) {
            FilterType.ONE_EURO -> OneEuroFilter(
                speedCoefficient = oneEuroFilter!!.speedCoefficient,
                minCutOffFrequency = oneEuroFilter.minCutOffFrequency,
                cutoffFrequency = oneEuroFilter.cutOffFrequency,
            )
            // An invalid timeWindow or windowSize makes the constructor's require throw an
            // IllegalArgumentException here.
            FilterType.TIME_WINDOW_MOVING_AVERAGE -> TimeWindowFilter(
                timeWindow = timeWindowFilter!!.timeWindow,
            )
            FilterType.FIXED_WINDOW_MOVING_AVERAGE -> MovingAverageFilter(
                windowSize = movingAverageFilter!!.windowSize,
            )
            else -> null
        }
    }
}
