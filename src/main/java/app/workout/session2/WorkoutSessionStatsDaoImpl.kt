/*
 * Implements the stats DAO by running its three statements through Room's suspending helper: the
 * lookup runs read-only, and the two updates run in a write transaction.
 */
package app.workout.session2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.assessment.card.SessionStatsQuery
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStatsEntity

/**
 * Each call borrows a connection through performSuspending; no statement is kept between calls.
 */
class WorkoutSessionStatsDaoImpl(
    __db: Database_Impl,
) : WorkoutSessionStatsDao {
    /**
     * Kept as RoomDatabase, the type performSuspending takes.
     */
    private val __db: RoomDatabase = __db

    /** Read-only: the stats row with the given id, or null. */
    override suspend fun getSession(sessionId: String): WorkoutSessionStatsEntity? =
        performSuspending(__db, true, false, SessionStatsQuery(sessionId, 1)) as WorkoutSessionStatsEntity?

    override suspend fun updateSession(workoutSessionId: String) =
        update("UPDATE move_workout_session_stats SET manualFinish = 1 WHERE id=?", workoutSessionId)

    override suspend fun deleteSession(workoutSessionId: String) =
        update("UPDATE move_workout_session_stats SET pauseCounter = pauseCounter + 1 WHERE id=?", workoutSessionId)

    /** Runs one update bound to the session id; with no such row nothing changes. */
    private suspend fun update(sql: String, sessionId: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                // The session id fills the statement's only placeholder, index 1.
                _stmt.bindText(1, sessionId)
                _stmt.step()
            } finally {
                // Closing in finally frees the statement even if the bind or the step throws.
                _stmt.close()
            }
            Unit
        }
}
