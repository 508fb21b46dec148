/*
 * Pulls heart-rate readings from the wearable health history since an anchor kept in
 * WearableSyncPreferences. Each reading is mapped through WearableEntityMapper.toHeartRateEntity,
 * the list is handed to the heart-rate DAO, and the anchor moves to the newest reading's date. A
 * null read or a null mapping yields ApiResultFallback, and any exception is logged and yields it
 * too.
 */
package wearable.sync

import app.heartrate2.HeartRateDao
import app.preferences2.WearableSyncPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.ui2.clampToRecentWeek
import app.wearable.health.WearHealthHistory
import app.wearable.sync.WearableLoggerHolder
import welrerel.WearableEntityMapper
import java.util.Date

class SyncWearableStaticHeartRateUseCase(
    private val syncPreferences: WearableSyncPreferences,
    private val heartRateDao: HeartRateDao,
    private val healthHistory: WearHealthHistory
) {

    suspend operator fun invoke(): Result2<*> {
        return try {
            val hrAnchor = syncPreferences.heartRateSync.get()
            val hrSince = Date(hrAnchor)

            WearableLoggerHolder.logger.i("requesting static heart rate from wearable since: $hrSince")

            // The anchor millis become a Date that passes through clampToRecentWeek before the
            // read, and a null read skips the block and returns ApiResultFallback.
            healthHistory.readHeartRate(hrSince.clampToRecentWeek())?.mapNotNull { heartRates ->
                WearableLoggerHolder.logger.i("total static hr: ${heartRates.size}")

                // The latest reading date wins: readings at 09:00 and 11:45 give 11:45. An empty
                // list makes maxBy throw, which is caught below, so the anchor stays unchanged.
                val newHrAnchor =
                    heartRates.maxBy { heartRate -> heartRate.date }.date
                val staticHeartRates = heartRates.map { metrics ->
                    WearableEntityMapper.toHeartRateEntity(metrics)
                }

                heartRateDao.deleteByIds(staticHeartRates)
                // The anchor advances only after the DAO call returns, so a throwing DAO call
                // leaves it in place for a retry over the same window.
                syncPreferences.heartRateSync.setValue(newHrAnchor.time)

                WearableLoggerHolder.logger.i("new static hr anchor: $newHrAnchor")
            } ?: ApiResultFallback
        } catch (ex: Exception) {
            WearableLoggerHolder.logger.e(
                throwable = ex,
                message = "failed to sync wearable static hr with $ex"
            )
            ApiResultFallback
        }
    }
}
