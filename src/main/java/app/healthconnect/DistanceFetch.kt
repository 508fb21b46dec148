package app.healthconnect

import androidx.health.connect.client.records.DistanceRecord
import app.result.ApiResultFallback
import app.result.Result2 as Result
import java.util.Date

class DistanceFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Any {

    /**
     * Failures never propagate: callers get either Result.Success or ApiResult.Default, hence the
     * declared return type Any.
     */
    override suspend fun invoke(reader: HealthConnectReader): Any =
        try {
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), DistanceRecord::class))
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get distance with ${exception.message}")
            ApiResultFallback
        }
}
