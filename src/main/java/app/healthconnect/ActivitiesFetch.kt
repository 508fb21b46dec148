package app.healthconnect

import r3.x_2
import app.result.Result2 as ApiResult
import app.result.Result2 as Result
import java.util.Date

class ActivitiesFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Any {

    override suspend fun invoke(reader: HealthConnectReader): Any =
        try {
            // Only the first page of records since startDate is returned; later pages are never
            // requested here.
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), x_2::class))
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get activities with ${exception.message}")
            ApiResult.Default
        }
}
