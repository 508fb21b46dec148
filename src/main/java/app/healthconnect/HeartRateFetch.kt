/*
 * Reads heart-rate records from Health Connect and flattens them into individual samples,
 * returning Success with the samples or ApiResultFallback if the read throws.
 */
package app.healthconnect

import androidx.health.connect.client.records.HeartRateRecord
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Date

class HeartRateFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Result<List<HeartRateRecord.Sample>> {

    override suspend fun invoke(reader: HealthConnectReader): Result<List<HeartRateRecord.Sample>> =
        try {
            Result.Success(
                reader
                    .requestFirstRecordPage(startDate.toInstant(), HeartRateRecord::class)
                    .flatMap { record -> record.samples }
            )
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get hr with ${exception.message}")
            ApiResultFallback
        }
}
