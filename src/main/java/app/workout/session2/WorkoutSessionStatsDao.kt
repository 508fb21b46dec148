package app.workout.session2

import androidx.room.Dao
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStatsEntity

/**
 * The stats row of a workout session (move_workout_session_stats): pause count and manual finish.
 * Member names are the ones the workout use cases call.
 */
@Dao
interface WorkoutSessionStatsDao {
    @Query("SELECT * FROM move_workout_session_stats WHERE id=:sessionId")
    suspend fun getSession(sessionId: String): WorkoutSessionStatsEntity?

    /** Marks the session as finished by hand. */
    @Query("UPDATE move_workout_session_stats SET manualFinish = 1 WHERE id=:workoutSessionId")
    suspend fun updateSession(workoutSessionId: String)

    /** Counts one more pause of the session. */
    @Query("UPDATE move_workout_session_stats SET pauseCounter = pauseCounter + 1 WHERE id=:workoutSessionId")
    suspend fun deleteSession(workoutSessionId: String)
}
