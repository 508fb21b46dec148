/*
 * Wraps one Health Connect read of active-calories-burned records, from startDate, in a Result:
 * Success with the list, or ApiResultFallback if the read throws.
 */
package app.healthconnect

import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Date

class ActiveCaloriesBurnedFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Result<List<ActiveCaloriesBurnedRecord>> {

    override suspend fun invoke(reader: HealthConnectReader): Result<List<ActiveCaloriesBurnedRecord>> =
        try {
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), ActiveCaloriesBurnedRecord::class))
        } catch (exception: Exception) {
            // Only the exception message is logged, and the exception itself is swallowed, so the
            // caller never sees it.
            HealthConnectLog.error("unable to get active calories burned with ${exception.message}")
            ApiResultFallback
        }
}
