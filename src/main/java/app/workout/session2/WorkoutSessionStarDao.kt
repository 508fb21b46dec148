/*
 * Room DAO that writes a session star summary and reads it back by session id.
 */
package app.workout.session2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

@Dao
interface WorkoutSessionStarDao {
    /**
     * Conflicting rows are replaced, so saving again overwrites the stored summary.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSessionStar(sessionStar: WorkoutSessionStarEntity)

    @Query("SELECT * FROM move_workout_session_star WHERE sessionId=:sessionId")
    suspend fun getSessionStar(sessionId: String): WorkoutSessionStarEntity?
}
