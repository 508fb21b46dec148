/*
 * Room DAO for per-exercise star rows, inserting one row or reading one row by session id,
 * exercise id and exercise order.
 */
package app.workout.session2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

@Dao
interface ExerciseStarDao {
    /**
     * On a primary-key or unique conflict the stored row is replaced instead of the insert
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStar(star: WorkoutSessionExerciseStarEntity)

    @Query("""
            SELECT * FROM move_workout_session_exercise_star 
            WHERE 
                workoutSessionId=:sessionId AND 
                exerciseId=:exerciseId AND 
                exerciseOrder=:exerciseOrder
        """)

    /**
     * Null when no row matches all three values.
     */
    suspend fun getStar(
        sessionId: String,
        exerciseId: String,
        exerciseOrder: Int,
    ): WorkoutSessionExerciseStarEntity?
}
