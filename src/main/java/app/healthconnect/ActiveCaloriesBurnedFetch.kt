package app.healthconnect

import r3.a_2
import app.result.Result2 as ApiResult
import app.result.Result2 as Result
import java.util.Date

class ActiveCaloriesBurnedFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Any {

    /**
     * Only the first record page from startDate is read; any exception is logged and becomes
     * ApiResult.Default, never rethrown.
     */
    override suspend fun invoke(reader: HealthConnectReader): Any =
        try {
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), a_2::class))
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get active calories burned with ${exception.message}")
            ApiResult.Default
        }
}
