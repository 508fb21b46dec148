package app.healthconnect

import r3.z_2
import app.result.Result2 as ApiResult
import app.result.Result2 as Result
import java.util.Date

class HeartRateFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Any {

    override suspend fun invoke(reader: HealthConnectReader): Any =
        try {
            Result.Success(
                reader
                    .requestFirstRecordPage(startDate.toInstant(), z_2::class)
                    .flatMap { record -> record.e }
            )
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get hr with ${exception.message}")
            ApiResult.Default
        }
}
