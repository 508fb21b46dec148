/*
 * Room DAO for workout sessions that loads a session with its exercise star rows, marks it
 * finished and deletes it.
 */
package app.workout.session2

import androidx.room.Dao
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

@Dao
interface WorkoutSessionDao {
    /**
     * LEFT JOINs keep a session that has no star rows, and keep star rows without matching
     * content; the result maps each session to the star rows joined to it.
     */
    @Query("SELECT * FROM move_workout_session " +
        "LEFT JOIN move_workout_session_exercise_star " +
        "ON move_workout_session.sessionId = move_workout_session_exercise_star.workoutSessionId " +
        "LEFT JOIN move_content " +
        "ON move_content.id = move_workout_session_exercise_star.exerciseId " +
        "WHERE sessionId = :sessionId")
    suspend fun getSession(sessionId: String): Map<WorkoutSessionEntity, List<WorkoutSessionExerciseStarEntity?>>

    /**
     * Sets isFinished; an unknown id updates no row.
     */
    @Query("UPDATE move_workout_session SET isFinished = true WHERE sessionId = :sessionId")
    suspend fun updateSession(sessionId: String)

    /**
     * Removes only the session row matching the id.
     */
    @Query("DELETE FROM move_workout_session WHERE sessionId = :sessionId")
    suspend fun deleteSession(sessionId: String)
}
