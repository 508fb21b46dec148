/*
 * Turns each upstream result carrying an optional activity and a workout session into a
 * WorkoutResult, enriched with the feedback, stats and star rows read for one session id. Error
 * and loading results pass to the wrapped collector unchanged. Success results go through
 * mapSuccess, which queries three DAOs held by GetWorkoutSessionDetailUseCase and builds the
 * result. The sessionId given at construction, not session.id, drives those lookups, so each
 * mapper is bound to a single session.
 */
package moments

import app.domain.activity.childrenOf
import app.ext.getLogger
import app.model3.Activity2 as Activity
import com.talratix.guarda.storage.database.tables.feedback.FeedbackEntity
import extensions.orZero
import app.result.ApiResultFallback
import app.result.Result2 as Result
import app.workout.session.WorkoutResult
import app.workout.session.WorkoutSessionFeedback
import app.workout.session.WorkoutSessionStar
import app.workout.session.WorkoutSessionStats
import app.workout4.WorkoutSession
import com.talratix.guarda.domain.ActivityType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Serves as the collector for the session flow and forwards every value to upstream, one instance
 * per collect call.
 */
class DetailFlowMapper(
    private val upstream: FlowCollector<Result<WorkoutResult>>,
    private val dependencies: GetWorkoutSessionDetailUseCase,
    private val sessionId: String
) : FlowCollector<Result<Pair<Activity?, WorkoutSession>>> {

    override suspend fun emit(value: Result<Pair<Activity?, WorkoutSession>>) {
        when (value) {
            is Result.ErrorResult,
            is Result.Loading -> upstream.emit(value)

            is Result.Success -> upstream.emit(mapSuccess(value.data))
        }
    }

    private suspend fun mapSuccess(
        data: Pair<Activity?, WorkoutSession>
    ): Result<WorkoutResult> {
        // Any exception while querying the DAOs or building the result is logged and replaced by
        // ApiResultFallback, so the flow keeps emitting.
        return try {
            val (activity, session) = data

            // The nullable cast means a missing feedback row becomes null, which leaves
            // sessionFeedback null.
            val feedback = dependencies.feedbackDao
                .queryFeedback(sessionId) as FeedbackEntity?

            val stats = dependencies.workoutSessionStatsDao
                .getSession(sessionId)

            // The three lookups run one after another inside emit, before the result is built, so
            // each emission re-reads current rows.
            val starStats = dependencies.workoutSessionStarDao
                .getSessionStar(sessionId)

            // type is always MOVE whatever session.activityType holds. A missing endedAt becomes
            // 0L. isLowTouch is true only for the exact string low_touch. exerciseTotal is null
            // when activity is null.
            Result.Success(
                WorkoutResult(
                    workout = activity,
                    type = ActivityType.MOVE,

                    sessionId = session.id,
                    prescriptionId = session.prescriptionId,
                    activityType = session.activityType,

                    year = session.year,
                    week = session.week,
                    day = session.day,

                    durationInSeconds = session.duration.orZero(),
                    startedAtInMillis = session.startedAt.time,
                    endedAtInMillis = session.endedAt?.time ?: 0L,

                    calories = session.calories,

                    isDemo = session.isDemo,
                    isUnplanned = session.isUnplanned,
                    isFavourite = session.isFavorite,
                    isLowTouch = session.sessionType == "low_touch",

                    sessionFeedback = feedback?.let {
                        // Built only when a feedback row exists. Its sessionId comes from the
                        // feedback row's id.
                        WorkoutSessionFeedback(
                            challenging = it.challenging,
                            msat = it.msat,
                            sessionId = it.id,
                            msatOtherDetails = it.msatOtherDetails,
                            msatReasons = it.msatReasons
                        )
                    },

                    sessionStats = stats?.let {
                        // Renames pauseCounter to pauseCount and manualFinish to leaveEarly.
                        WorkoutSessionStats(
                            pauseCount = it.pauseCounter,
                            leaveEarly = it.manualFinish
                        )
                    },

                    // demo sessions carry no stars
                    sessionStars = if (session.isDemo) {
                        // A star row is dropped here even if one is stored for a demo session.
                        null
                    } else {
                        // A non-demo session without a star row also yields null stars.
                        starStats?.let {
                            WorkoutSessionStar(
                                max = it.maxStars,
                                bonus = it.bonus,
                                perExercise = it.perExercise,
                                perSegment = it.perSegment,
                                segments = it.segments,
                                achieved = it.achievedStars
                            )
                        }
                    },

                    exerciseTotal = activity?.childrenOf()?.size,
                    protocolItemId = session.protocolItemId,
                    editReason = session.editReason,
                    exerciseCount = session.exerciseCount
                )
            )

        } catch (e: Exception) {
            // Only the exception message is logged, not the stack trace.
            getLogger().error("failed to map result: ${e.message}")
            // This single emission becomes ApiResultFallback, and later emissions are mapped
            // afresh.
            ApiResultFallback
        }
    }
}
