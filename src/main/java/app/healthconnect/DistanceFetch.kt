/*
 * Wraps one Health Connect read of distance records, starting at startDate, in a Result, logging
 * and substituting ApiResultFallback when the read throws.
 */
package app.healthconnect

import androidx.health.connect.client.records.DistanceRecord
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Date

class DistanceFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Result<List<DistanceRecord>> {

    /**
     * Failures never propagate: callers get either Result.Success or ApiResultFallback, both
     * Results.
     */
    override suspend fun invoke(reader: HealthConnectReader): Result<List<DistanceRecord>> =
        try {
            // An empty page still yields Success with an empty list; only a thrown exception
            // reaches the fallback branch.
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), DistanceRecord::class))
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get distance with ${exception.message}")
            ApiResultFallback
        }
}
