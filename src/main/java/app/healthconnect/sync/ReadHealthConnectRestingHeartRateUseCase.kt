/*
 * Copies resting heart rates from Health Connect into the local database and advances a stored
 * timestamp so that later runs ask only for newer readings. The request starts from the stored
 * timestamp passed through clampToRecentWeek. Each reading is saved with its time formatted as
 * yyyy-MM-dd HH:mm:ss, its value as an Int and the device's UTC offset. Errors in reading or
 * saving are logged and returned as ApiResultFallback, not thrown.
 */
package app.healthconnect.sync

import app.booking.slot.DateUtils2
import app.ext.logger
import app.healthconnect.HealthConnectData
import app.healthconnect.RestingHeartRateFetch
import app.preferences2.HealthConnectPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.storage.dao.RestingHeartRateDao
import app.ui2.clampToRecentWeek
import app.wearable.sync.WearableLoggerHolder
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.storage.database.tables.restingheartrate.RestingHeartRateEntity
import java.util.Date

/**
 * Same flow as the heart rate use case, for the resting heart rates other apps keep in Health Connect: read since
 * the stored anchor, saved, then the anchor moved to the latest reading.
 */
class ReadHealthConnectRestingHeartRateUseCase(
    private val healthConnectPreferences: HealthConnectPreferences,
    private val repository: HealthConnectData,
    private val restingHeartRateDao: RestingHeartRateDao,
) {

    suspend operator fun invoke(): Result2<*> {
        val result =
            try {
                val lastSyncDate = healthConnectPreferences.lastRestingHeartRateSync.readTimestamp()
                WearableLoggerHolder.logger.info("requesting resting heart rate from Health Connect since: $lastSyncDate")
                // clampToRecentWeek adjusts only the value sent in this request; the stored
                // timestamp is not changed here.
                repository.healthConnectWrapper.readRequest(RestingHeartRateFetch(lastSyncDate.clampToRecentWeek()))
            } catch (e: Exception) {
                WearableLoggerHolder.logger.error("failed to sync Health Connect resting heart rate with $e", throwable = e)
                // This early return skips the anchor write, so the next run asks for the same
                // window again.
                return ApiResultFallback
            }

        return try {
            // A non-success result is passed back as it is, and a null result becomes
            // ApiResultFallback.
            if (result !is Result2.Success) return result ?: ApiResultFallback
            WearableLoggerHolder.logger.info("total resting heart rate records: ${result.data.size}")
            // An empty read leaves the anchor where it was and still reports success.
            if (result.data.isEmpty()) return Result2.Success(Unit)

            // The new anchor is the latest reading time. For example, readings at 08:00 and 09:30
            // move it to 09:30.
            val newDate = Date.from(result.data.maxOf { it.time })
            restingHeartRateDao.insertRestingHeartRates(ArrayList(result.data.map {
                RestingHeartRateEntity(
                    readAt = DateUtils2.formatDate(Date.from(it.time), "yyyy-MM-dd HH:mm:ss"),
                    value = it.beatsPerMinute.toInt(),
                    source = DataSource.HEALTH_CONNECT.id,
                    sessionId = null,
                    utcOffset = DateUtils2.getUtcOffset()
                )
            }))
            // Written only after the insert, so a failed insert reads the same records again next time.
            healthConnectPreferences.lastRestingHeartRateSync.writeTimestamp(newDate)
            WearableLoggerHolder.logger.info("new resting heart rate anchor: $newDate")
            Result2.Success(Unit)
        } catch (e: Exception) {
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
