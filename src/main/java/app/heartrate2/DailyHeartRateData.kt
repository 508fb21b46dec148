/*
 * Row type of observeDailyAggregates: a bucket's earliest readAt and its comma-joined readings.
 */
package app.heartrate2

data class DailyHeartRateData(
    val readAt: String,
    val reads: String
)
