/*
 * Pulls distance records from Health Connect since a stored sync timestamp, saves them as distance
 * rows and moves that timestamp forward. The saved timestamp is passed through clampToRecentWeek
 * and sent as a DistanceFetch. Each returned record becomes a DistanceData and then a
 * DistanceEntity with no session. The timestamp in preferences is the only state kept between
 * runs, and it moves only after the rows are inserted.
 */
package app.healthconnect.sync

import app.booking.slot.DateUtils2
import app.ext.logger
import app.healthconnect.DistanceFetch
import app.healthconnect.HealthConnectData
import app.preferences2.HealthConnectPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.storage.dao2.SessionResultsDao
import app.ui2.clampToRecentWeek
import app.wearable.data.DistanceData
import app.wearable.sync.WearableLoggerHolder
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.storage.database.tables.distance.DistanceEntity
import java.util.Date

class ReadHealthConnectDistanceUseCase(
    private val healthConnectPreferences: HealthConnectPreferences,
    private val repository: HealthConnectData,
    private val distanceDao: SessionResultsDao
) {

    suspend operator fun invoke(): Result2<*> {

        // Any exception while reading the anchor or making the request ends the call with
        // ApiResultFallback, so the anchor stays as it was.
        val result =
            try {
                val lastSyncDate = healthConnectPreferences.lastDistanceSync.readTimestamp()
                WearableLoggerHolder.logger.info("requesting distance from Health Connect since: $lastSyncDate")
                val clampedSyncDate = lastSyncDate.clampToRecentWeek()
                repository.healthConnectWrapper.readRequest(DistanceFetch(clampedSyncDate))
            } catch (e: Exception) {
                WearableLoggerHolder.logger.error("failed to sync Health Connect distance with $e", throwable = e)
                return ApiResultFallback
            }

        return try {
            if (result !is Result2.Success) {
                // A non-success result goes back to the caller unchanged, and a null result
                // becomes ApiResultFallback.
                return result ?: ApiResultFallback
            }

            val distances =
                result.data.map {
                    DistanceData(
                        date = Date.from(it.startTime),
                        value = it.distance.inMeters,
                        dataSource = DataSource.HEALTH_CONNECT
                    )
                }

            WearableLoggerHolder.logger.info("total distance records: ${distances.size}")

            // With no records the anchor is not rewritten, so the next run asks from the same
            // date.
            if (distances.isEmpty()) {
                return Result2.Success(Unit)
            }

            // The latest start time becomes the new anchor: records starting at 08:00, 09:30 and
            // 09:10 give 09:30.
            val lastDistance = distances.maxBy { it.date }
            val newDate = lastDistance.date

            // the UTC offset is read again for every record
            val record =
                distances.map {
                    DistanceEntity(
                        value = it.value,
                        readAt = DateUtils2.formatDate(it.date, "yyyy-MM-dd HH:mm:ss"),
                        source = it.dataSource.id,
                        sessionId = null,
                        utcOffset = DateUtils2.getUtcOffset()
                    )
                }

            distanceDao.insertAll(ArrayList<Any>(record))

            // This runs after insertAll, so a failed insert goes to the catch below and the same
            // window is fetched again on the next run.
            healthConnectPreferences.lastDistanceSync.writeTimestamp(newDate)
            WearableLoggerHolder.logger.info("new distance anchor: $newDate")

            Result2.Success(Unit)

        } catch (e: Exception) {
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
