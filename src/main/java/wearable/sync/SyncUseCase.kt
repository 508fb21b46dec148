/*
 * Runs one complete sync pass for the member and reports its start, end or failure to analytics.
 * The member's unit type is read from preferences and passed to the wearable sync and to the
 * health data push. The returned value is the wearable sync's result, even though two further
 * steps run after it.
 */
package wearable.sync

import app.logging.error
import app.analytics6.AnalyticsTracker
import app.health.push.HealthUseCases
import app.healthconnect.sync.HealthConnectSync
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.wearable.sync.WearableLoggerHolder
import kotlinx.coroutines.coroutineScope
import storage.sharedpreferences.ext.toMemberUnitType
import app.chipper2.EventLogger

class SyncUseCase(
    private val syncUseCase: SyncWearableUseCase2,
    private val healthDataSync: HealthConnectSync,
    private val sessionUploader: HealthUseCases,
    private val analytics: AnalyticsTracker,
    private val appSharedPreferences: AppSharedPreferences,
) {
    /**
     * Runs three steps in order: wearable sync, Health Connect sync, then health data upload. An
     * exception in any step is logged and turned into ApiResultFallback, so later steps are skipped.
     */
    suspend fun sync(forceSyncHistory: Boolean): Result2<*> {
        return try {
            val unit = appSharedPreferences.toMemberUnitType()
            analytics.trackEvent("DG_sync_started")
            // The unit read above is fixed for the whole wearable sync.
            val result = syncUseCase.syncWearable(forceSyncHistory, unit)
            healthDataSync.syncHealthConnect()
            // The unit is read again here, so the push uses whatever preferences hold after the
            // first two steps.
            val pushUnit = appSharedPreferences.toMemberUnitType()
            // coroutineScope suspends until pushHealthData and any children it starts finish, so
            // their exceptions reach the catch below.
            coroutineScope { sessionUploader.pushHealthData(pushUnit) }
            analytics.trackEvent(
                "DG_sync_ended",
                properties = mapOf(*arrayOf("status" to result.toString().take(40))),
            )
            return result
        } catch (e: Exception) {
            WearableLoggerHolder.logger.error("Sync failed with $e", e)
            analytics.trackEvent(
                "DG_sync_failed",
                properties = mapOf(*arrayOf("error" to e.toString().take(40))),
            )
            return ApiResultFallback
        }
    }
}
