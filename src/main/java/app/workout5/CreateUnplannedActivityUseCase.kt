/*
 * Turns a finished local workout session into a stored activity record, then tidies up after it.
 * invoke reads the session, its stars and its exercises by session id. It builds an ActivityEntity
 * whose end time is the moment of the call and inserts it. It then clears the local session,
 * triggers a sync and reports a completion event. All steps run in that order inside one try
 * block, so a failure stops the remaining steps, and earlier ones, such as the insert, are not
 * undone.
 */
package app.workout5

import app.preferences2.MemberPreferences
import app.report.contract.ReportViewModel
import app.result.ApiResultFallback
import app.result.Result2 as Result
import app.workout.session2.WorkoutSessionRemoteSource
import app.workout.session2.WorkoutSessionStarDao
import activity.dao.ActivityDao
import usecases.ActivityRepository
import com.talratix.guarda.date.formatDateTimeUTC
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.Focus
import com.talratix.guarda.domain.wearable.StartedBy
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import wearable.connection.WearableConnectionManager
import work.unfinished.asTransaction
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CreateUnplannedActivityUseCase(
    private val activityDao: ActivityDao,
    private val workoutSessionDao: WorkoutSessionDao,
    private val workoutSessionStarDao: WorkoutSessionStarDao,
    private val workoutSessionExerciseDao: WorkoutSessionRemoteSource,
    private val workoutSessionRemote: ClearLocalWorkoutSessionUseCase,
    private val wearableSyncOrchestrator: ReportViewModel,
    private val appSharedPreferences: MemberPreferences,
    private val analyticsTracker: ActivityRepository,
    private val wearableConnectionManager: WearableConnectionManager
) {
    /**
     * Returns Success carrying the same sessionId it was given. A non-null durationInMilli
     * overrides the session's stored duration.
     */
    suspend operator fun invoke(
        sessionId: String,
        title: String,
        durationInMilli: Long? = null,
        focus: Focus? = null,
        activityTypeId: String = ActivityType.MOVE.id,
        plannerItemId: String? = null
    ): Result<String> {
        // Qualquer exceção resulta no valor de fallback
        return try {
            // 1. Extração de Dados (Contexto)
            val session = workoutSessionDao.observeHeartRates(sessionId).asTransaction()!!

            // A missing star record leaves both star fields of the entity null rather than
            // failing.
            val sessionStars = workoutSessionStarDao.getSessionStar(sessionId)
            val exercises = workoutSessionExerciseDao.getSessionExercises(sessionId)
            // Only exercises not marked skipped are counted, so five exercises with two skipped
            // store 3.
            val executedCount = exercises.count { !it.skipped }

            // 2. Tratamento de Dados
            val durationInSec = durationInMilli?.let {
                // The conversion truncates, so 90500 ms becomes 90 seconds.
                TimeUnit.MILLISECONDS.toSeconds(it).toInt()
            } ?: session.durationInSeconds

            val calendar = Calendar.getInstance(Locale.FRANCE).apply {
                timeZone = Calendar.getInstance().timeZone
            }
            // calendar.time is the current instant whatever the locale or zone, and it becomes the
            // activity's end time.
            val endDate: Date = calendar.time

            // 3. Construção da Entidade
            val unplannedActivity = ActivityEntity(
                startDatetime = session.startedAt.formatDateTimeUTC("yyyy-MM-dd HH:mm:ss"),
                endDatetime = endDate.formatDateTimeUTC("yyyy-MM-dd HH:mm:ss"),
                activityType = activityTypeId,
                title = title,
                workoutSessionId = sessionId,
                workoutId = session.internalName,
                focusId = focus?.id,
                duration = durationInSec,
                calories = session.calories,
                startedBy = StartedBy.MOBILE_APP.id,
                achievedStars = sessionStars?.achievedStars,
                yieldedStars = sessionStars?.maxStars,
                numberOfExercises = executedCount,
                plannerItemId = plannerItemId,
                // Nota: Mapeando a fonte dos dados para o campo source do banco
                source = session.source,
                isMember = appSharedPreferences.eligibleForPrograms,
                timeZone = com.talratix.guarda.date.getUtcOffset()
            )

            // 4. Persistência e Cleanup
            activityDao.insertActivity(unplannedActivity)

            // Runs only after the insert has returned, so the session is cleared only once the
            // activity row exists.
            workoutSessionRemote.clearSession(sessionId)

            wearableSyncOrchestrator.syncWelreRel()

            // 5. Tracking Analítico
            val activityCategory = when {
                // The first matching flag wins: a demo session that is also a favorite is labelled
                // demo, and a session matching none gets an empty label.
                session.isDemo -> "demo"
                session.isFavorite -> "favorite"
                session.sessionType == "low_touch" -> "low_touch"
                else -> ""
            }

            // hasFeedback is true only for a non-blank editReason, and bleIsPaired reflects the
            // connection state at the moment of tracking.
            analyticsTracker.trackActivityCompleted(
                label = activityCategory,
                activityId = sessionId,
                activityProtocolItemId = session.protocolItemId,
                activityTitle = title,
                workoutSessionId = session.sessionId,
                durationInSeconds = durationInSec,
                hasFeedback = !session.editReason.isNullOrBlank(),
                bleIsPaired = wearableConnectionManager.isWearableConnected()
            )

            Result.Success(sessionId)
        } catch (e: Exception) {
            // Returned for every exception, including the one from the non-null assertion when no
            // session exists for the id.
            ApiResultFallback
        }
    }
}
