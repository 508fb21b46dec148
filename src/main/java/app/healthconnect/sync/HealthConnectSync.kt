/*
 * Limits Health Connect syncing to one run per 15 minutes. syncIfNeeded compares the stored
 * last-sync timestamp with the current time and calls syncHealthConnect only when DateUtils2 does
 * not place the stored time within 15 minutes of now. syncHealthConnect reads, writes all data,
 * then stores the completion time, so the timestamp is saved only after both steps return without
 * throwing.
 */
package app.healthconnect.sync

import app.booking.slot.DateUtils2
import app.ext.getLogger
import app.chipper2.EventLogger
import app.logging.error
import app.preferences2.HealthConnectPreferences
import app.result.ApiResultFallback
import app.result.Result2
import wearable.sync.WriteHealthConnectDataUseCase
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class HealthConnectSync (
    private val healthConnectPreferences: HealthConnectPreferences,
    private val reader: ReadHealthConnectUseCase,
    private val syncStep: WriteHealthConnectDataUseCase,
) {

    private val logger by lazy {
        EventLogger.create("SyncHealthConnectUseCase")
    }

    /**
     * Never throws: returns Result2.SUCCESS_UNIT whether or not a sync ran, and
     * ApiResultFallback if reading, writing or saving the timestamp fails.
     */
    suspend fun syncIfNeeded(): Any {
        // Any failure is logged and mapped to the fallback result
        try {
             val latest = healthConnectPreferences.lastHealthConnectSync.readTimestamp()
           val now = Calendar.getInstance(Locale.FRANCE).apply { timeZone = Calendar.getInstance().timeZone}.time
            // The window is 15 × 60 × 1000 = 900,000 ms; a sync stored at 10:00 and checked at
            // 10:10 falls inside it and is skipped, provided isWithinMillis measures the gap
            // between the two dates.
            if (with(DateUtils2) { latest.isWithinMillis(now, TimeUnit.MINUTES.toMillis(15)) }) {
                logger.debug("not ready yet to sync with health connect, latest: $latest")
            } else {
                logger.info("syncing health connect data")
                // An exception here reaches the catch below before the timestamp is written, so
                // the old timestamp stays and a later call tries again.
                syncHealthConnect()
            }
            Result2.Success(Unit)
            return Result2.SUCCESS_UNIT
        } catch (e: Exception) {
            getLogger().error("safeExecute failed $e", e)
            return ApiResultFallback
        }
    }
    /**
     * This method skips the 15-minute check and lets failures propagate instead of mapping them to
     * ApiResultFallback.
     */
    suspend fun syncHealthConnect() {
        // 1) Read data
        reader.invoke()

        // 2) Write all data
        syncStep.writeAll()
        // The time is taken after writeAll, so the next window counts from when the sync finished.
        val now = Date()
        logger.debug("Health connect data sync completed. Saving timestamp of sync with value: $now")

        healthConnectPreferences.lastHealthConnectSync.writeTimestamp(now)
    }
}
