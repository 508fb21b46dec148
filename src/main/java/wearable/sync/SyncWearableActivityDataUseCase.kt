/*
 * Pulls activities recorded by a wearable since a stored time anchor and writes them into the
 * local activity table. syncActivities reads the anchor from WearableSyncPreferences, asks
 * WearHealthHistory for activities starting from the clamped anchor, then runs hasDataInRange on
 * each one. That call clears stored activities over the same span and reports whether a workout
 * session covers it. Only activities without such a session are inserted, after which the anchor
 * moves to the latest end time seen. Each failure path returns ApiResultFallback and leaves the
 * anchor unchanged.
 */
package wearable.sync

import activity.dao.ActivityDao
import app.booking.slot.DateUtils2
import app.preferences2.WearableSyncPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.ui2.clampToRecentWeek
import app.wearable.data.ActivityData
import app.wearable.health.WearHealthHistory
import app.wearable.sync.WearableLoggerHolder
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import java.util.Date
import logging.CoreLoggerHolder
import welrerel.toActivityEntity

internal class SyncWearableActivityDataUseCase(
    private val syncPreferences: WearableSyncPreferences,
    private val activityDao: ActivityDao,
    private val workoutSessionDao: WorkoutSessionDao,
    private val healthHistory: WearHealthHistory
) {

    suspend fun syncActivities(): Result2<*> {
        try {
            // The anchor is stored as epoch milliseconds, the same unit written back after a
            // successful insert.
            val sinceDate = Date(syncPreferences.activitySync.get())
            WearableLoggerHolder.getLogger().info("requesting activities from wearable since: $sinceDate")
            // A null reply returns ApiResultFallback before anything is touched, so the next call
            // retries from the same anchor.
            val result = healthHistory.readActivities(sinceDate.clampToRecentWeek())
                ?: return ApiResultFallback
            // Failures while handling the wearable result are logged separately from sync failures
            return try {
                when (result) {
                    is Result2.ErrorResult -> result
                    is Result2.Loading -> result
                    is Result2.Success -> {
                        val allActivities = result.data
                        WearableLoggerHolder.getLogger().info("total activities: ${allActivities.size}")
                        // The anchor comes from every returned activity, including ones later
                        // skipped; for example, activities ending at 10:00 and 12:00 give 12:00.
                        // An empty list makes maxBy throw, and the inner catch turns that into
                        // ApiResultFallback.
                        val newAnchorDate = allActivities.maxBy { it.endAt }.endAt
                        val filteredActivities = arrayListOf<ActivityData>()
                        // hasDataInRange runs once per activity in list order, so its deletions
                        // happen even for activities that end up skipped.
                        allActivities.forEach { activity ->
                            if (!hasDataInRange(activity)) {
                                filteredActivities.add(activity)
                            }
                        }
                        activityDao.insertActivities(filteredActivities.map { it.toActivityEntity() })
                        // Written only after the insert returns, so an insert failure keeps the
                        // old anchor.
                        syncPreferences.activitySync.setValue(newAnchorDate.time)
                        WearableLoggerHolder.getLogger().info("new activities anchor: $newAnchorDate")
                        Result2.Success(filteredActivities)
                    }
                }
            } catch (ex: Exception) {
                CoreLoggerHolder.getLogger().error("failed to map result: ${ex.message}")
                ApiResultFallback
            }
        } catch (ex: Exception) {
            WearableLoggerHolder.getLogger().error("failed to sync wearable activities with $ex", ex)
            return ApiResultFallback
        }
    }

    // Both lookups always run; true if a workout session exists in the activity's time range.
    // Stored activities in that range are deleted so the synced activity replaces them.
    suspend fun hasDataInRange(activity: ActivityData): Boolean {
        // Both bounds are passed to the activity table as text in the "yyyy-MM-dd HH:mm:ss" form,
        // while the session lookup below uses raw epoch milliseconds.
        val activityStart = DateUtils2.formatDate(activity.startAt, "yyyy-MM-dd HH:mm:ss")
        val activityEnd = DateUtils2.formatDate(activity.endAt, "yyyy-MM-dd HH:mm:ss")
        activityDao.deleteActivitiesForDate(activityStart, activityEnd)
        val deletedWorkoutSession = workoutSessionDao.findSessionsInRange(activity.startAt.time, activity.endAt.time)
        return deletedWorkoutSession
    }
}
