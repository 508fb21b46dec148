package app.healthconnect.sync

import activity.dao.ActivityDao
import app.ext.logger
import app.healthconnect.ActivitiesFetch
import app.healthconnect.HealthConnectData
import androidx.health.connect.client.records.ExerciseSessionRecord
import app.healthconnect.toWorkoutSession
import app.preferences2.HealthConnectPreferences
import app.result.Result2 as ApiResult
import app.result.Result2.ErrorResult
import app.result.Result2.Loading
import app.result.Result2.Success
import app.result.ApiResultFallback
import app.ui2.clampToRecentWeek
import welrerel.toActivityEntity

class ReadHealthConnectActivitiesUseCase(
    private val preferences: HealthConnectPreferences,
    private val activityRepository: HealthConnectData,
    private val activityDao: ActivityDao,
) {
    /**
     * Incrementally sync Health Connect **activity sessions** into the local table.
     *
     * A **timestamp cursor** ([HealthConnectPreferences.lastActivitiesSync]) limits each request to
     * records since the last sync.
     *
     * ## Anchor choice
     * After a non-empty batch is stored, we persist the **maximum `endAt` seen in this batch** as the
     * new cursor.
     *
     * ## Empty batch
     * If Health Connect returns no new activities, we still return a success result.
     */
    suspend operator fun invoke(): ApiResult<*> {
        return try {
            val last = preferences.lastActivitiesSync.readTimestamp()
            logger.info("requesting activities from Health Connect since: $last")

            // The stored cursor is clamped by clampToRecentWeek, so a stale or missing cursor does
            // not widen the request beyond that window.
            val time = ActivitiesFetch(
                startDate = last.clampToRecentWeek(),
            )

            activityRepository.healthConnectWrapper.readRequest(time)
                .toRecentActivities()
        } catch (e: Exception) {
            // Any failure before mapping, including reading the preference or the fetch itself,
            // collapses to ERROR with the cursor untouched.
            logger.error("failed to sync Health Connect activities with $e", throwable = e)
            ApiResultFallback
        }
    }

    /**
     * Loading and ErrorResult pass through unchanged and a null result becomes ERROR. An empty
     * page still yields Success(Unit) but leaves the cursor where it was.
     */
    private suspend fun ApiResult<List<ExerciseSessionRecord>>?.toRecentActivities(): ApiResult<*> {
        try {
            return when (this) {
                null -> return ApiResultFallback
                is Loading -> this
                is ErrorResult -> this
                is Success -> data
                    .map { it.toWorkoutSession() }
                    .also { logger.info("total activities records: ${it.size}") }
                    .takeIf { it.isNotEmpty() }
                    ?.let { session ->
                        // Advance the cursor from the *furthest* session end in this page.
                        val anchor = session.maxBy { it.endAt }.endAt

                        // Map domain wearable models → Room entities for offline storage.
                        val entities = session.map { it.toActivityEntity() }

                        // If the insert throws, the cursor is never advanced, so the next run
                        // requests the same window again.
                        activityDao.insertActivities(ArrayList(entities))

                        // Commit cursor only after the batch is stored.
                        preferences.lastActivitiesSync.writeTimestamp(anchor)

                        logger.info("new activities anchor: $anchor")
                    }
                    .let { Success(Unit) }
            }
        } catch (e: Exception) {
            // Mapping, insert and cursor failures are reported as ERROR rather than propagated.
            logger.error("failed to map result: ${e.message}")
            return ApiResultFallback
        }
    }
}
