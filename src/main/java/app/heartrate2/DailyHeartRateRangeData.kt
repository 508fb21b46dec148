/*
 * Pairs an integer weekDay with integer max and min values.
 */
package app.heartrate2

data class DailyHeartRateRangeData(
    val weekDay: Int,
    val max: Int,
    val min: Int
)
