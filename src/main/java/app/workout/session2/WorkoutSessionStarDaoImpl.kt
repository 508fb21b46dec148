/*
 * Implements WorkoutSessionStarDao on Room. Inserts go through a WorkoutSessionStarInsertAdapter
 * inside a transaction, and the lookup reads one row and maps it to a WorkoutSessionStarEntity.
 * The entity's maxStars field lives in a column named max, so this read and the adapter must agree
 * on that name.
 */
package app.workout.session2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

class WorkoutSessionStarDaoImpl(
    __db: Database_Impl,
) : WorkoutSessionStarDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfWorkoutSessionStarEntity: EntityInsertAdapter<WorkoutSessionStarEntity>
    init {
        this.__db = __db
        // One adapter, built here, serves every insert.
        this.__insertAdapterOfWorkoutSessionStarEntity = WorkoutSessionStarInsertAdapter()
    }

    public override suspend fun insertSessionStar(sessionStar: WorkoutSessionStarEntity): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfWorkoutSessionStarEntity.insert(_connection, sessionStar)
    }

    /**
     * Read-only and outside a transaction: the first row with the given session id, or
     * null.
     */
    public override suspend fun getSessionStar(sessionId: String): WorkoutSessionStarEntity? =
            performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM move_workout_session_star WHERE sessionId=?")
        try {
            _stmt.bindText(1, sessionId)
            if (_stmt.step()) {
                // Each field looks its column up by name, and a missing column throws. Only bonus
                // may be null: it checks isNull first, because getLong on a NULL column returns 0
                // instead of null.
                WorkoutSessionStarEntity(
                    sessionId = _stmt.getText(getColumnIndexOrThrow(_stmt, "sessionId")),
                    maxStars = _stmt.getLong(getColumnIndexOrThrow(_stmt, "max")).toInt(),
                    bonus = getColumnIndexOrThrow(_stmt, "bonus").let { if (_stmt.isNull(it)) null else _stmt.getLong(it).toInt() },
                    perExercise = _stmt.getLong(getColumnIndexOrThrow(_stmt, "perExercise")).toInt(),
                    perSegment = _stmt.getLong(getColumnIndexOrThrow(_stmt, "perSegment")).toInt(),
                    segments = _stmt.getLong(getColumnIndexOrThrow(_stmt, "segments")).toInt(),
                    achievedStars = _stmt.getLong(getColumnIndexOrThrow(_stmt, "achievedStars")).toInt(),
                )
            } else {
                null
            }
        } finally {
            // Closes the statement whether a row was found, none was, or reading threw.
            _stmt.close()
        }
    }
}
