/*
 * Reads exercise sessions from Health Connect and keeps only those whose exerciseType appears in
 * HealthConnectData.typeCodes, returning them as Success, or ApiResultFallback if the read throws.
 */
package app.healthconnect

import androidx.health.connect.client.records.ExerciseSessionRecord
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Date

class MindfulnessSessionsFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Result<List<ExerciseSessionRecord>> {

    override suspend fun invoke(reader: HealthConnectReader): Result<List<ExerciseSessionRecord>> =
        try {
            Result.Success(
                reader
                    .requestFirstRecordPage(startDate.toInstant(), ExerciseSessionRecord::class)
                    .filter { session -> session.exerciseType in HealthConnectData.typeCodes }
            )
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get mindfulness sessions with ${exception.message}")
            ApiResultFallback
        }
}
