/*
 * Pulls heart rate samples from Health Connect since a stored sync timestamp, saves them through
 * HeartRateDao and moves that timestamp forward. The saved timestamp is passed through
 * clampToRecentWeek and sent as a HeartRateFetch. Each sample is mapped to HeartRateData and then
 * to an entity with toHeartRateEntity. The lastHeartRateSync timestamp is the only state kept
 * between runs.
 */
package app.healthconnect.sync

import app.ext.logger
import app.healthconnect.HealthConnectData
import app.healthconnect.HeartRateFetch
import app.heartrate2.HeartRateDao
import app.preferences2.HealthConnectPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.ui2.clampToRecentWeek
import app.wearable.data.HeartRateData
import app.wearable.sync.WearableLoggerHolder
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.wearable.common.domain.HeartRateSource
import welrerel.toHeartRateEntity
import java.util.Date

class ReadHealthConnectHeartRateUseCase(
    private val healthConnectPreferences: HealthConnectPreferences,
    private val repository: HealthConnectData,
    private val heartRateDao: HeartRateDao
) {

    suspend operator fun invoke(): Result2<*> {

        // Exceptions from reading the anchor or from the request return ApiResultFallback and
        // leave the anchor unchanged.
        val result =
            try {
                val lastSyncDate =
                    healthConnectPreferences.lastHeartRateSync.readTimestamp()
                WearableLoggerHolder.logger.info("requesting heart rate from Health Connect since: $lastSyncDate")
                val clampedSyncDate = lastSyncDate.clampToRecentWeek()
                repository.healthConnectWrapper.readRequest(HeartRateFetch(clampedSyncDate))
            } catch (e: Exception) {
                WearableLoggerHolder.logger.error("failed to sync Health Connect heart rate with $e", throwable = e)
                return ApiResultFallback
            }

        return try {
            if (result !is Result2.Success) {
                return result ?: ApiResultFallback
            }

            val heartRates =
                result.data.map {
                    // Each sample is tagged STATIC with a Health Connect data source, and its
                    // beats per minute are converted with toInt. The last argument is null.
                    HeartRateData(
                        Date.from(it.time),
                        it.beatsPerMinute.toInt(),
                        HeartRateSource.STATIC,
                        DataSource.HEALTH_CONNECT,
                        null
                    )
                }

            WearableLoggerHolder.logger.info("total heart rate records: ${heartRates.size}")

            // An empty read keeps the old anchor and still reports success.
            if (heartRates.isEmpty()) {
                return Result2.Success(Unit)
            }

            // The latest sample time becomes the next anchor: samples at 07:05 and 07:40 give
            // 07:40.
            val last = heartRates.maxBy { it.date }
            val newDate = last.date
            val entity =
                heartRates.map {
                    it.toHeartRateEntity()
                }
            heartRateDao.insertAll(entity)
            // This is reached only after insertAll returns, so a failed insert keeps the old
            // anchor and the samples are requested again on the next run.
            healthConnectPreferences.lastHeartRateSync.writeTimestamp(newDate)

            WearableLoggerHolder.logger.info("new heart rate anchor: $newDate")

            Result2.Success(Unit)

        } catch (e: Exception) {
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
