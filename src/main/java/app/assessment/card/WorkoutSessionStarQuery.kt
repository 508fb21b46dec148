/*
 * Room DAO with one query that reads the move_workout_session_star row for a given session ID.
 */
package app.assessment.card

import androidx.room.Dao
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

@Dao
interface WorkoutSessionStarDao {
    /**
     * Query for getting star by session ID.
     */
    @Query(
        """
                SELECT * 
                FROM move_workout_session_star 
                WHERE sessionId=?
            """
    )
    /**
     * The blocking call returns null when no row has this sessionId.
     */
    fun getStarBySessionId(sessionId: String): WorkoutSessionStarEntity?
}
