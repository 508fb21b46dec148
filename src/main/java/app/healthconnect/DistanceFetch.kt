package app.healthconnect

import r3.m_2
import result.ApiResult
import result.Result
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
            Result.Success(reader.requestFirstRecordPage(startDate.toInstant(), m_2::class))
        } catch (exception: Exception) {
            HealthConnectLog.error("unable to get distance with ${exception.message}")
            ApiResult.Default
        }
}
