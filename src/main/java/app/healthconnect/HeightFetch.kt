package app.healthconnect

import r3.B_2
import app.result.Result2 as ApiResult
import app.result.Result2 as Result
import java.util.Date

class HeightFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Any {

    override suspend fun invoke(reader: HealthConnectReader): Any =
        try {
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), B_2::class))
        } catch (exception: Exception) {
            // Only the exception message is logged; the caller sees ApiResult.Default whatever the
            // failure was.
            HealthConnectLog.error("unable to get height with ${exception.message}")
            ApiResult.Default
        }
}
