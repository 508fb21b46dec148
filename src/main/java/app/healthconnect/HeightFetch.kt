/*
 * Wraps one Health Connect read of height records, from startDate, in a Result: Success with the
 * list, or ApiResultFallback after logging a thrown exception.
 */
package app.healthconnect

import androidx.health.connect.client.records.HeightRecord
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Date

class HeightFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Result<List<HeightRecord>> {

    override suspend fun invoke(reader: HealthConnectReader): Result<List<HeightRecord>> =
        try {
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), HeightRecord::class))
        } catch (exception: Exception) {
            // If the exception has no message, the string template inserts "null" at the end of
            // the log line.
            HealthConnectLog.error("unable to get height with ${exception.message}")
            ApiResultFallback
        }
}
