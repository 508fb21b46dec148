/*
 * Wraps one Health Connect read of resting-heart-rate records, from startDate, in a Result:
 * Success with the list, or ApiResultFallback after logging when the read throws.
 */
package app.healthconnect

import androidx.health.connect.client.records.RestingHeartRateRecord
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Date

class RestingHeartRateFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Result<List<RestingHeartRateRecord>> {

    /**
     * This overrides the function type's invoke, so an instance can be called directly as
     * fetch(reader).
     */
    override suspend fun invoke(reader: HealthConnectReader): Result<List<RestingHeartRateRecord>> =
        try {
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), RestingHeartRateRecord::class))
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get resting heart rate with ${exception.message}")
            ApiResultFallback
        }
}
