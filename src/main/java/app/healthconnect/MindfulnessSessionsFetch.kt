package app.healthconnect

import r3.x_2
import app.result.Result2 as ApiResult
import app.result.Result2 as Result
import java.util.Date

class MindfulnessSessionsFetch(
    private val startDate: Date
) : suspend (HealthConnectReader) -> Any {

    override suspend fun invoke(reader: HealthConnectReader): Any =
        try {
            Result.Success(
                reader
                    .requestFirstRecordPage(startDate.toInstant(), x_2::class)
                    .filter { session -> session.f in Client.typeCodes }
            )
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get mindfulness sessions with ${exception.message}")
            ApiResult.Default
        }
}
