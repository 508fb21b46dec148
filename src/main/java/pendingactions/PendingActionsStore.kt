/*
 * For one session, reads its exercises and keeps those not yet submitted. Each is posted in order
 * with a body built from the exercise and its stored stars. Each exercise is marked submitted as
 * soon as its post succeeds, so a later call resends only the ones still unsent.
 */
package pendingactions

import api.ApiResult
import app.booking.slot.DateUtils2
import app.result.PlainApiError
import app.result.Result2
import app.workout.session2.ExerciseStarDao
import app.workout.session2.WorkoutSessionRemoteSource
import requests2.MoveServiceCodeProvider
import retrofit2.Response
import workout.session.SessionResultExerciseBody
import workout.session.createWorkoutSessionExerciseRequestInvoke

/**
 * The exercises a workout session performed that the backend has not got yet: [upload] posts each
 * one with its stars (POST move/v1/session-results/exercise) and marks it submitted.
 */
class PendingActionsStore(
    private val exercises: WorkoutSessionRemoteSource,
    private val exerciseStarDao: ExerciseStarDao,
    private val request: MoveServiceCodeProvider,
) {
    /** Stops at the first exercise the backend refuses, with its error; those before stay submitted. */
    suspend fun upload(sessionId: String): Result2<Unit> {
        // A null submitted flag counts as not submitted.
        for (exercise in exercises.getSessionExercises(sessionId).filter { it.submitted != true }) {
            // Stars are looked up by session, exercise id and order, so the same exercise at two
            // orders has separate stars. With no stored star, both star fields are sent as null.
            val star = exerciseStarDao.getStar(sessionId, exercise.exerciseId, exercise.order)
            // A missing end time falls back to the start time, giving an exercise with no end a
            // zero-length span.
            val body = SessionResultExerciseBody(
                sessionId = sessionId,
                id = exercise.exerciseId,
                order = exercise.order,
                startedAt = DateUtils2.formatDate(exercise.startedAt, DATE_FORMAT),
                endedAt = DateUtils2.formatDate(exercise.endedAt ?: exercise.startedAt, DATE_FORMAT),
                durationInSeconds = exercise.duration,
                skipped = exercise.skipped,
                achievedStars = star?.achievedStars,
                maxStars = star?.maxStars,
            )
            // An ApiError returns at once, so the remaining exercises are not tried in this call.
            @Suppress("UNCHECKED_CAST")
            when (val result = request.apiCall { createWorkoutSessionExerciseRequestInvoke(request, body) as Response<Any> }) {
                is ApiResult.Success -> exercises.markExerciseSubmitted(sessionId, exercise.exerciseId, exercise.order)
                is ApiResult.ApiError -> return PlainApiError(result.httpStatusCode, result.errorData.orEmpty())
            }
        }
        // Also returned when every exercise was already submitted or the session has none.
        return Result2.SUCCESS_UNIT
    }

    private companion object {
        /**
         * The quoted 'Z' is written as a literal, so the pattern itself does no time-zone
         * conversion.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
