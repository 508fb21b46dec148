package app.healthconnect.sync

import app.booking.slot.DateUtils2
import app.ext.logger
import app.healthconnect.HealthConnectData
import app.healthconnect.MindfulnessSessionsFetch
import app.preferences2.HealthConnectPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.ui2.clampToRecentWeek
import app.wearable.sync.WearableLoggerHolder
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.storage.database.tables.mindfulness.MindfulnessEntity
import mindfulness.MindfulnessDao
import java.time.Duration
import java.util.Date

/**
 * Same flow as the activities use case, for the mindfulness sessions other apps keep in Health Connect (their
 * exercise sessions of the mindfulness types): read since the stored anchor, saved with their length in seconds,
 * then the anchor moved to the latest session's end.
 */
class ReadHealthConnectMindfulnessUseCase(
    private val healthConnectPreferences: HealthConnectPreferences,
    private val repository: HealthConnectData,
    private val mindfulnessDao: MindfulnessDao,
) {

    suspend operator fun invoke(): Result2<*> {
        val result =
            try {
                val lastSyncDate = healthConnectPreferences.lastMindfulnessSync.readTimestamp()
                WearableLoggerHolder.logger.info("requesting mindfulness from Health Connect since: $lastSyncDate")
                repository.healthConnectWrapper.readRequest(MindfulnessSessionsFetch(lastSyncDate.clampToRecentWeek()))
            } catch (e: Exception) {
                WearableLoggerHolder.logger.error("failed to sync Health Connect mindfulness with $e", throwable = e)
                return ApiResultFallback
            }

        return try {
            if (result !is Result2.Success) return result ?: ApiResultFallback
            WearableLoggerHolder.logger.info("total mindfulness records: ${result.data.size}")
            if (result.data.isEmpty()) return Result2.Success(Unit)

            val newDate = Date.from(result.data.maxOf { it.endTime })
            mindfulnessDao.insertAll(ArrayList(result.data.map {
                MindfulnessEntity(
                    readAt = DateUtils2.formatDate(Date.from(it.startTime), "yyyy-MM-dd HH:mm:ss"),
                    title = it.title,
                    totalTime = Duration.between(it.startTime, it.endTime).seconds.toDouble(),
                    notes = it.notes,
                    source = DataSource.HEALTH_CONNECT.id,
                    sessionId = null,
                    utcOffset = DateUtils2.getUtcOffset()
                )
            }))
            // Written only after the insert, so a failed insert reads the same sessions again next time.
            healthConnectPreferences.lastMindfulnessSync.writeTimestamp(newDate)
            WearableLoggerHolder.logger.info("new mindfulness anchor: $newDate")
            Result2.Success(Unit)
        } catch (e: Exception) {
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
