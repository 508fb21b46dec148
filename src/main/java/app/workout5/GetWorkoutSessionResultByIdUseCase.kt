/*
 * Loads a workout session's result from the local database and, when needed, refreshes it from the
 * server. The returned flow first emits any stored copy. Unless that copy is marked not completed,
 * it then fetches the session by id and maps the response into session, star, heart-rate and
 * exercise entities, which one DAO call writes together. It finally re-reads the DAO and emits
 * that state, so a collector may see the same session twice, stale and then refreshed. A failed
 * fetch with nothing stored emits ApiResultFallback instead.
 */
package app.workout5

import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity
import app.booking.slot.DateUtils2.parseUtcDate
import app.ext.toResult
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import app.workout.mapper.WorkoutMapper
import app.preferences2.MemberPreferences
import app.training.model.SessionServiceCodeSource
import app.result.ApiResultFallback
import app.result.Result2 as Result
import app.loki.ui2.isTrue
import retrofit2.Response
import workout.session.SessionResultResponse
import workout.session.getWorkoutSessionByIdRequestInvoke
import app.workout.mapper.WorkoutMapper.toSessionDomain

/**
 * Holds no mutable state; each invoke builds a new cold flow, so no database or network work
 * happens until it is collected.
 */
class GetWorkoutSessionResultByIdUseCase(
    private val apiClient: SessionServiceCodeSource,
    private val workoutSessionDao: WorkoutSessionDao,
    private val appSharedPreferences: MemberPreferences,
) {
    operator fun invoke(workoutSessionId: String) = flow {
        // firstOrNull takes one snapshot of the observed query instead of following it, so later
        // database changes are not re-emitted; null means no stored row or an empty flow.
        val currentSessionStars = workoutSessionDao.observeSessionStars(workoutSessionId).firstOrNull()

        // A stored session that is not completed skips the fetch and is emitted twice, here and
        // again after the final re-read.
        if (currentSessionStars != null) {
            emit(Result.Success(currentSessionStars.toSessionDomain()))
        }

        // A stored session that is not completed is not refreshed from the server
        if (currentSessionStars?.completed != false && coroutineContext.isActive) {
            // The request is cast to Response<Any> to fit the generic apiCall wrapper, which is
            // why the success data is cast back to SessionResultResponse below.
            @Suppress("UNCHECKED_CAST")
            val result = apiClient.apiCall { getWorkoutSessionByIdRequestInvoke(apiClient, workoutSessionId) as Response<Any> }.toResult()

            if (result is Result.Success) {
                val session = result.data as SessionResultResponse
                // Fields the server does not return (activity type, edit reason, name, demo flag,
                // protocol item) are copied from the stored row, or become null or false when none
                // existed, and completed is forced to true. A star row is written only when
                // maxStars is present, and exercise star rows with a null maxStars are dropped.
                // Missing lists become empty. Exercise times use a millisecond UTC format, unlike
                // the session times.
                workoutSessionDao.insertSessionWithStars(
                    workoutSessionEntity = WorkoutSessionEntity(
                        id = session.sessionId,
                        week = session.protocolWeek,
                        // Week-based year, using the ISO week rules of Locale.FRANCE
                        year = Calendar.getInstance(Locale.FRANCE).run {
                            timeZone = Calendar.getInstance().timeZone
                            get(Calendar.WEEK_OF_YEAR)
                            // Only this inner calendar's weekYear is the block's value. Near a
                            // year boundary it can differ from the calendar year, because the last
                            // days of December may fall in week 1 of the next week-based year.
                            Calendar.getInstance(Locale.FRANCE).run {
                                timeZone = Calendar.getInstance().timeZone
                                // An unparseable begin time falls back to the current moment, so
                                // the stored year then follows today rather than the session.
                                time = session.beginAt.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss") ?: Date()
                                weekYear
                            }
                        },
                        day = session.protocolDay,
                        patientId = appSharedPreferences.userId,
                        activityType = currentSessionStars?.activityType,
                        prescription = session.prescriptionUuid,
                        internalName = session.sessionKey,
                        calories = session.totalCalories,
                        completed = true,
                        durationInSeconds = session.duration,
                        startedAt = session.beginAt.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss") ?: Date(),
                        endedAt = session.endedAt?.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss"),
                        exerciseCount = session.exerciseCount,
                        editReason = currentSessionStars?.editReason,
                        activityName = currentSessionStars?.activityName,
                        isDemo = currentSessionStars?.isDemo.isTrue(),
                        protocolItemId = currentSessionStars?.protocolItemId,
                    ),
                    workoutSessionStarEntity = session.maxStars?.toInt()?.let { maxStars ->
                        WorkoutSessionStarEntity(
                            sessionId = session.sessionId,
                            maxStars = maxStars,
                            bonus = null,
                            perExercise = 0,
                            perSegment = 0,
                            segments = 0,
                            achievedStars = session.achievedStars ?: 0,
                        )
                    },
                    heartRateReads = session.payload?.heartRateReads?.map { read ->
                        WorkoutSessionHeartRateEntity(
                            sessionId = session.sessionId,
                            heartRate = read.read,
                            readAt = read.timestamp.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss")
                                ?: Date(),
                        )
                    }.orEmpty(),
                    workoutSessionExerciseEntities = session.exercises?.map { exercise ->
                        WorkoutSessionExerciseEntity(
                            sessionId = exercise.sessionId,
                            exerciseId = exercise.id,
                            order = exercise.order,
                            startedAt = exercise.startedAt.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")!!,
                            endedAt = exercise.endedAt.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                            duration = exercise.durationInSeconds,
                            skipped = exercise.skipped,
                            submitted = true,
                        )
                    }.orEmpty(),
                    workoutSessionExerciseStarEntities = session.exercises?.map { exercise ->
                        exercise.maxStars?.toInt()?.let { maxStars ->
                            WorkoutSessionExerciseStarEntity(
                                sessionId = exercise.sessionId,
                                order = exercise.order,
                                exerciseId = exercise.id,
                                maxStars = maxStars,
                                achievedStars = exercise.achievedStars ?: 0,
                            )
                        }
                    }.orEmpty().filterNotNull(),
                )
            }

            // A failure reaches the collector only when nothing is stored; otherwise the error is
            // dropped and the stored copy is emitted again below.
            if (result is Result.ErrorResult && currentSessionStars == null) {
                emit(ApiResultFallback)
            }
        }

        // Re-read after the possible write so the final emission reflects what the DAO now holds,
        // including server data just saved.
        val finalSession = workoutSessionDao.observeSessionStars(workoutSessionId).firstOrNull()

        if (finalSession != null) {
            emit(Result.Success(finalSession.toSessionDomain()))
        }
    }
}
