// Stand-in for Google Fit's history read request (play-services-fitness, not served): one aggregated
// data type over a time range, in buckets of a fixed length.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    val dataType: DataType,
    val bucketMillis: Long,
    val startMillis: Long,
    val endMillis: Long,
) {
    class Builder {
        private var dataType: DataType? = null
        private var bucketMillis = TimeUnit.DAYS.toMillis(1)
        private var startMillis = 0L
        private var endMillis = 0L

        fun aggregate(dataType: DataType): Builder = apply { this.dataType = dataType }

        fun bucketByTime(duration: Int, unit: TimeUnit): Builder = apply { bucketMillis = unit.toMillis(duration.toLong()) }

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit): Builder = apply {
            startMillis = unit.toMillis(start)
            endMillis = unit.toMillis(end)
        }

        fun build(): DataReadRequest {
            check(startMillis <= endMillis) { "the range's start is after its end" }
            return DataReadRequest(checkNotNull(dataType) { "no data type to read" }, bucketMillis, startMillis, endMillis)
        }
    }
}
