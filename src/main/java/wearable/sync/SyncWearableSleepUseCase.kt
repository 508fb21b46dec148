/*
 * Pulls sleep sessions from the wearable health history starting at a stored anchor, turns each
 * session and each of its stage details into database entities with text timestamps and the
 * current UTC offset, and writes both lists through the sleep DAO in one call. The anchor is kept
 * in WearableSyncPreferences as epoch milliseconds and is then moved to the latest session end, so
 * the next invoke resumes from there. A null read or a null mapping yields ApiResultFallback, and
 * any exception is logged and yields it too.
 */
package wearable.sync

import app.booking.slot.DateUtils2
import app.preferences2.WearableSyncPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.ui2.clampToRecentWeek
import app.wearable.health.WearHealthHistory
import app.wearable.sync.WearableLoggerHolder
import com.talratix.guarda.storage.database.tables.sleepdetail.SleepDetailEntity
import com.talratix.guarda.storage.database.tables.sleepsession.SleepSessionEntity
import storage.sleep.SleepDao
import java.util.Date

class SyncWearableSleepUseCase(
    private val syncPreferences: WearableSyncPreferences,
    private val sleepDao: SleepDao,
    private val healthHistory: WearHealthHistory
) {

    /**
     * Returns whatever Result2 mapNotNull produces on the read result, or ApiResultFallback when
     * the read gives null, mapNotNull gives null, or any step throws.
     */
    suspend operator fun invoke(): Result2<*> {
        return try {
            val sleepAnchor = syncPreferences.sleepSync.get()
            val sleepSince = Date(sleepAnchor)

            WearableLoggerHolder.logger.i("requesting sleep from wearable since: $sleepSince")

            // A null from readSleep ends the sync here and leaves the anchor untouched.
            val wearableSleepResult = healthHistory.readSleep(sleepSince.clampToRecentWeek())
                ?: return ApiResultFallback

            wearableSleepResult.mapNotNull { sessions ->
                WearableLoggerHolder.logger.i("total sleep sessions: ${sessions.size}")
                // The new anchor is the latest endAt across all sessions: sessions ending at 06:30
                // and 07:10 give 07:10. An empty list makes maxBy throw NoSuchElementException,
                // which the catch turns into ApiResultFallback with the anchor unchanged.
                val newSleepAnchor =
                    sessions.maxBy { sleepSession -> sleepSession.endAt }.endAt

                val sleepSessions = sessions.map { sessionData ->
                    SleepSessionEntity(
                        startedAt = DateUtils2.formatDate(
                            sessionData.startAt,
                            "yyyy-MM-dd HH:mm:ss"
                        ),
                        endedAt = DateUtils2.formatDate(
                            sessionData.endAt,
                            "yyyy-MM-dd HH:mm:ss"
                        ),
                        sourceId = sessionData.dataSource.id,
                        timeZoneOffset = DateUtils2.getUtcOffset()
                    )
                }

                // The details of all sessions are flattened into one list, and each detail entity
                // holds only its own times, stage value and offset, with no field tying it to its
                // session.
                val sleepEntries = sessions
                    .flatMap { sleepSession -> sleepSession.sleepDetails }
                    .map { sleepDetails ->
                        SleepDetailEntity(
                            startedAt = DateUtils2.formatDate(
                                sleepDetails.startAt,
                                "yyyy-MM-dd HH:mm:ss"
                            ),
                            endedAt = DateUtils2.formatDate(
                                sleepDetails.endAt,
                                "yyyy-MM-dd HH:mm:ss"
                            ),
                            sleepStage = sleepDetails.sleepType.value,
                            timeZoneOffset = DateUtils2.getUtcOffset()
                        )
                    }

                // Saving comes before moving the anchor, so if the save throws, the stored anchor
                // stays put and the next run reads the same window again.
                sleepDao.saveSleep(sleepSessions, sleepEntries)
                syncPreferences.sleepSync.setValue(newSleepAnchor.time)
                WearableLoggerHolder.logger.i("new sleep anchor: $newSleepAnchor")
            } ?: ApiResultFallback
        } catch (ex: Exception) {
            // Every exception from the anchor read, the wearable read, the mapping or the save
            // lands here and is logged with its throwable.
            WearableLoggerHolder.logger.e(
                throwable = ex,
                message = "failed to sync wearable sleep with $ex"
            )
            ApiResultFallback
        }
    }
}
