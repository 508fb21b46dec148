/*
 * Reads dynamic heart-rate readings from the wearable since a stored anchor and applies them to
 * the local heart-rate table, keeping that anchor in WearableSyncPreferences in step. The invoke
 * operator fetches readings from the clamped anchor and keeps those with a positive heart rate. It
 * converts them with toHeartRateEntity, hands them to heartRateDao.deleteByIds, and then moves the
 * anchor to the newest kept reading. Null replies, error or loading results, and exceptions leave
 * the anchor where it was.
 */
package wearable.sync

import app.heartrate2.HeartRateDao
import app.preferences2.WearableSyncPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.ui2.clampToRecentWeek
import app.wearable.health.WearHealthHistory
import app.wearable.sync.WearableLoggerHolder
import java.util.Date
import logging.CoreLoggerHolder
import welrerel.toHeartRateEntity

internal class SyncWearableDynamicHeartRateDataUseCase(
    private val syncPreferences: WearableSyncPreferences,
    private val heartRateDao: HeartRateDao,
    private val healthHistory: WearHealthHistory
) {

    suspend operator fun invoke(): Result2<*> {
        try {
            val sinceDate = Date(syncPreferences.dynamicHeartRateSync.get())
            WearableLoggerHolder.getLogger()
                .info("requesting dynamic heart rate from wearable since: $sinceDate")
            // A null reply ends the call with ApiResultFallback before any table or anchor change.
            val result = healthHistory.readDynamicHeartRate(sinceDate.clampToRecentWeek())
                ?: return ApiResultFallback
            // Failures while handling the wearable result are logged separately from sync failures
            return try {
                when (result) {
                    is Result2.ErrorResult -> result
                    is Result2.Loading -> result
                    is Result2.Success -> {
                        val allDynamicHr = result.data
                        WearableLoggerHolder.getLogger().info("total dynamic hr: ${allDynamicHr.size}")
                        // Readings of zero or below are dropped. If none remain, the call reports
                        // success without moving the anchor, so the same window is requested again
                        // next time.
                        val allValidHr = allDynamicHr.filter { it.heartRate > 0 }
                        if (allValidHr.isEmpty()) {
                            return Result2.SUCCESS_UNIT
                        }
                        // Only kept readings set the anchor: readings at 07:30 (72) and 08:00 (0)
                        // give 07:30.
                        val newAnchorDate = allValidHr.maxBy { it.date }.date
                        heartRateDao.deleteByIds(allValidHr.map { it.toHeartRateEntity() })
                        // Set only after the DAO call returns, so a failure there keeps the old
                        // anchor.
                        syncPreferences.dynamicHeartRateSync.setValue(newAnchorDate.time)
                        WearableLoggerHolder.getLogger().info("new dynamic hr anchor: $newAnchorDate")
                        Result2.SUCCESS_UNIT
                    }
                }
            } catch (ex: Exception) {
                CoreLoggerHolder.getLogger().error("failed to map result: ${ex.message}")
                ApiResultFallback
            }
        } catch (ex: Exception) {
            WearableLoggerHolder.getLogger().error("failed to sync wearable dynamic hr with $ex", ex)
            return ApiResultFallback
        }
    }
}
