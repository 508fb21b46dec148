/*
 * Finishes a workout session locally after its remote creation: createRemoteSession hands the id
 * to createWorkoutSessionFlow together with this use case and a fresh empty Ref.ObjectRef, and
 * onSuccess takes the completed entity through three steps in a fixed order. It stores the
 * completed row, then marks the matching prescription goal done, then logs a summary-submission
 * analytics event. The DAOs, the sync provider and the logger are internal, so other code in the
 * same module can reach them.
 */
package app.workout5

import app.analytics5.ActivityAnalytics
import app.domain.activity.WeekDayHelper
import app.prescription.PrescriptionDao
import app.result.Result2
import requests2.StreakServiceCodeProvider
import app.analytics6.AnalyticsTracker
import app.workout.session2.WorkoutSessionStarDao
import app.workout.session2.WorkoutSessionStatsDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import java.util.Calendar
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import wearable.connection.WearableConnectionManager

class CreateWorkoutSessionUseCase @Inject internal constructor(
    internal val workoutSessionDao: WorkoutSessionDao,
    internal val workoutSessionStatsDao: WorkoutSessionStatsDao,
    internal val workoutSessionStarDao: WorkoutSessionStarDao,
    private val prescriptionDao: PrescriptionDao,
    internal val syncManager: StreakServiceCodeProvider,
    private val analyticsTracker: ActivityAnalytics,
    private val wearableConnectionManager: WearableConnectionManager
) {
    internal val logger by lazy {
        app.ext.logger()
    }

    /**
     * Creates the session on the backend (POST move/v3/session-results) unless it is already there;
     * one result, the session's id.
     */
    fun createRemoteSession(sessionId: String): Flow<Result2<String>> =
        createWorkoutSessionFlow(this, sessionId, Ref.ObjectRef())

    /**
     * Any exception from the DAO calls or the tracker propagates to the caller, and the steps
     * already done stay done; Success is returned only after all three have run.
     */
    suspend fun onSuccess(
        completedSession: WorkoutSessionEntity,
        elapsedSeconds: Int,
        endTimestamp: Calendar
    ): Result2<String> {
        logger.info("workout created, updating local infomation")
        // The copy keeps every other field as it was and takes endedAt from the Calendar's Date.
        val updatedSession = completedSession.copy(
            completed = true,
            durationInSeconds = elapsedSeconds,
            endedAt = endTimestamp.time
        )

        workoutSessionDao.insertSessionRow(updatedSession)

        // The weekday comes from the end timestamp, not from when the session started;
        // Calendar.DAY_OF_WEEK gives 1 for Sunday through 7 for Saturday before WeekDayHelper
        // converts it.
        val dayAtFirstSession = endTimestamp.get(Calendar.DAY_OF_WEEK).let(WeekDayHelper::fromCalendarDay)
        prescriptionDao.updateActivityGoalCompleted(
            updatedSession.id,
            updatedSession.prescription,
            updatedSession.week,
            updatedSession.day,
            dayAtFirstSession,
            updatedSession.internalName
        )

        // The label checks demo first, then favorite, then low_touch, so a session that is both
        // demo and favorite is sent as "demo", and one that is none of these sends an empty
        // string. An unplanned session reports "unplanned" in place of its activity type.
        // poc_activity is "true" only when editReason is non-null and not blank.
        val analyticsPayload = hashMapOf<String, Any?>(
            "activity_type" to if (updatedSession.isUnplanned) "unplanned" else updatedSession.activityType,
            "activity_label" to if (updatedSession.isDemo) "demo" else if (updatedSession.isFavorite) "favorite" else if (updatedSession.sessionType == "low_touch") "low_touch" else "",
            "activity_id" to updatedSession.internalName,
            "activity_uuid" to updatedSession.protocolItemId,
            "session_name" to updatedSession.activityName,
            "session_uuid" to updatedSession.id,
            "wearable_status" to wearableConnectionManager.isWearableConnected().toString(),
            "poc_activity" to (updatedSession.editReason?.isNotBlank() == true).toString(),
            "action" to "success"
        )

        // eventType and eventName carry the same string.
        analyticsTracker.tracker.logEvent(
            eventType = "MA_activity_summary_submission",
            feature = "Activity",
            data = analyticsPayload,
            eventName = "MA_activity_summary_submission",
            providers = AnalyticsTracker.trackProviders
        )
        return Result2.Success(updatedSession.id)
    }

    // Another version's observation of the stored session (over its DAO's all-sessions query, which
    // stands nowhere) is not built.
}
