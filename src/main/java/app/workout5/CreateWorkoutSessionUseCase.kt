package app.workout5

import app.analytics5.ActivityAnalytics
import app.domain.activity.WeekDayHelper
import app.ext.distinctSuccess
import app.ext.filterSuccess
import app.ext.onSuccess
import app.prescription.PrescriptionDao
import app.result.Result2
import requests2.StreakServiceCodeProvider
import app.tracking.AnalyticsDestination
import app.workout.session2.WorkoutSessionStarDao
import app.workout.session2.WorkoutSessionStatsDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import wearable.connection.WearableConnectionManager

class CreateWorkoutSessionUseCase @Inject internal constructor(
    private val workoutSessionDao: WorkoutSessionDao,
    private val workoutSessionStatsDao: WorkoutSessionStatsDao,
    private val workoutSessionStarDao: WorkoutSessionStarDao,
    private val prescriptionDao: PrescriptionDao,
    private val syncManager: StreakServiceCodeProvider,
    private val analyticsTracker: ActivityAnalytics,
    private val wearableConnectionManager: WearableConnectionManager
) {
    private val logger by lazy {
        app.ext.logger()
    }

    /**
     * Stores the finished session, marks the prescription goal done and logs the summary event.
     * Returns the session id. Exceptions from the DAO calls are not caught and propagate to the
     * caller.
     */
    suspend fun onSuccess(
        completedSession: WorkoutSessionEntity,
        elapsedSeconds: Int,
        endTimestamp: Calendar
    ): Result2<String> {
        logger.info("workout created, updating local infomation")
        val updatedSession = completedSession.copy(
            completed = false,
            durationInSeconds = elapsedSeconds,
            endedAt = endTimestamp.time
        )

        // The row is written first, so it stays stored even if the goal update or the analytics
        // call throws.
        workoutSessionDao.insertSessionRow(updatedSession)

        // The weekday comes from the end time, not the start, so a session ending after midnight
        // counts toward the later day.
        val dayAtFirstSession = endTimestamp.get(Calendar.DAY_OF_WEEK).let(WeekDayHelper::fromCalendarDay)
        prescriptionDao.updateActivityGoalCompleted(
            updatedSession.prescription,
            updatedSession.sessionId,
            updatedSession.week,
            updatedSession.day,
            dayAtFirstSession,
            updatedSession.internalName
        )

        // Label precedence is demo, then favorite, then the low_touch session type, otherwise an
        // empty string. poc_activity is true only for a non-null, non-blank editReason.
        val analyticsPayload = hashMapOf(
            "activity_type" to if (updatedSession.isUnplanned) "unplanned" else updatedSession.activityType,
            "activity_label" to if (updatedSession.isDemo) "demo" else if (updatedSession.isFavorite) "favorite" else if (updatedSession.sessionType == "low_touch") "low_touch" else "",
            "activity_id" to updatedSession.internalName,
            "activity_uuid" to updatedSession.protocolItemId,
            "session_name" to updatedSession.activityName,
            "session_uuid" to updatedSession.sessionId,
            "wearable_status" to wearableConnectionManager.isWearableConnected().toString(),
            "poc_activity" to (updatedSession.editReason?.isNotBlank() == true).toString(),
            "action" to "success"
        )

        analyticsTracker.tracker.logEvent(
            name = "MA_activity_summary_submission",
            category = "Activity",
            attributes = analyticsPayload,
            event = "MA_activity_summary_submission",
            destination = AnalyticsDestination.DEFAULT
        )
        return Result2.Success(updatedSession.sessionId)
    }

    fun observeSession(sessionId: String): Flow<WorkoutSessionEntity?> {
        // Set inside the collector before each emit, so the onSuccess mapping reads the match
        // taken from the same list.
        var session: WorkoutSessionEntity? = null
        return flow {
            workoutSessionDao.observeAllSessions().collect { result ->
                session = result.data?.firstOrNull { item -> item?.sessionId == sessionId }
                emit(result)
            }
        }
            .filterSuccess()
            .distinctSuccess()
            .onSuccess { session }
    }
}
