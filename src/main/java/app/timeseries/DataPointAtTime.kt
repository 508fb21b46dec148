package app.timeseries

/**
 * A [dataPoint] value together with the [time] it belongs to.
 */
data class DataPointAtTime(var time: Long, var dataPoint: Float)
