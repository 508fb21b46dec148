/*
 * Reads and writes a session's exercise rows through Room's suspending helper. One call is
 * read-only, and three write calls each run in a transaction.
 */
package app.workout.session2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.io.WorkoutSessionQuery
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity

/**
 * The session exercises' DAO over the database: the session's exercise rows (WorkoutSessionQuery),
 * their insert (WorkoutSessionExerciseInsertAdapter) and their submitted flag
 * (MarkExerciseSubmittedTransaction).
 */
class WorkoutSessionRemoteSourceImpl(
    __db: Database_Impl,
) : WorkoutSessionRemoteSource {
    private val __db: RoomDatabase = __db

    /**
     * One adapter, reused by every saveExercises call.
     */
    private val insertAdapter = WorkoutSessionExerciseInsertAdapter()

    override suspend fun getSessionExercises(sessionId: String): List<WorkoutSessionExerciseEntity> =
        performSuspending(__db, true, false, WorkoutSessionQuery(sessionId))

    /**
     * The whole list is inserted inside one transaction.
     */
    override suspend fun saveExercises(exercises: List<WorkoutSessionExerciseEntity>): Unit =
        performSuspending(__db, false, true) { insertAdapter.insert(it, exercises) }

    override suspend fun markExerciseSubmitted(sessionId: String, id: String, order: Int): Int =
        performSuspending(__db, false, true, MarkExerciseSubmittedTransaction(sessionId, id, order))

    /**
     * Deletes every exercise row of the session; the value returned is the step's own result, not
     * a row count.
     */
    override suspend fun deleteStars(sessionId: String): Any? =
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM move_workout_session_exercise WHERE workoutSessionId = ?")
            // The finally block closes the statement even when binding or stepping throws.
            try {
                statement.bindText(1, sessionId)
                statement.step()
            } finally {
                statement.close()
            }
        }
}
