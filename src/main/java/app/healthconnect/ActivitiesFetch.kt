/*
 * Wraps one Health Connect read of exercise sessions in a Result; unlike the mindfulness fetch,
 * every session in the returned page is kept, with no filtering by type.
 */
package app.healthconnect

import androidx.health.connect.client.records.ExerciseSessionRecord
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Date

class ActivitiesFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Result<List<ExerciseSessionRecord>> {

    override suspend fun invoke(reader: HealthConnectReader): Result<List<ExerciseSessionRecord>> =
        try {
            // Date.toInstant keeps millisecond precision, so the query start matches startDate
            // exactly.
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), ExerciseSessionRecord::class))
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get activities with ${exception.message}")
            ApiResultFallback
        }
}
