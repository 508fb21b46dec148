package app.workout.session2

import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity

/**
 * The exercises a workout session performed (move_workout_session_exercise), as the session
 * stores them until they are submitted.
 */
interface WorkoutSessionRemoteSource {
    suspend fun getSessionExercises(sessionId: String): List<WorkoutSessionExerciseEntity>

    suspend fun saveExercises(
        exercises: List<WorkoutSessionExerciseEntity>,
    )

    /** Marks the exercise at [order] of the session as submitted; returns the rows changed. */
    suspend fun markExerciseSubmitted(
        sessionId: String,
        id: String,
        order: Int,
    ): Int

    suspend fun deleteStars(sessionId: String): Any?
}
