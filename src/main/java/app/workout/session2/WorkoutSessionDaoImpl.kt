/*
 * Implements WorkoutSessionDao over Room's performSuspending. The session read runs read-only
 * outside a transaction through a SessionStatsQuery. Marking finished runs its UPDATE inside a
 * transaction. Deletion passes the session id and a number to DispatchLambda1 as a transactional
 * write.
 */
package app.workout.session2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.assessment.card.SessionStatsQuery
import app.callbacks2.DispatchLambda1
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

class WorkoutSessionDaoImpl(
    __db: Database_Impl,
) : WorkoutSessionDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * The declared type is a LinkedHashMap of mutable lists, narrower than the interface's Map of
     * List; grouping rows is left to SessionStatsQuery.
     */
    public override suspend fun getSession(sessionId: String): LinkedHashMap<WorkoutSessionEntity,
            MutableList<WorkoutSessionExerciseStarEntity?>> = performSuspending(__db, true, false,
            SessionStatsQuery(sessionId, 1))

    public override suspend fun updateSession(sessionId: String): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE move_workout_session SET isFinished = true WHERE sessionId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, sessionId)
            // One step() runs the UPDATE; the statement is closed even if binding or stepping
            // throws.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun deleteSession(sessionId: String): Unit = performSuspending(__db, false, true, DispatchLambda1(sessionId, 11))
}
