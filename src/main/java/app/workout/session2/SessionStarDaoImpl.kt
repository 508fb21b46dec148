/*
 * Runs the session star queries on the exercise star table through Room's performSuspending,
 * closing every prepared statement in a finally block. Writes share one insert-or-replace adapter
 * built in init. Reads bind arguments by 1-based position, look columns up by name and build one
 * WorkoutSessionExerciseStarEntity per row. getStar and both writes run inside a transaction,
 * while getStars runs read-only without one.
 */
package app.workout.session2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

class SessionStarDaoImpl(
    __db: Database_Impl,
) : SessionStarDao {
    /**
     * Every method passes this to performSuspending, which supplies the connection for the block.
     */
    private val __db: RoomDatabase

    private val __insertAdapterOfWorkoutSessionExerciseStarEntity: EntityInsertAdapter<WorkoutSessionExerciseStarEntity>
    init {
        this.__db = __db
        // Created once here and reused by insertStars for every list.
        this.__insertAdapterOfWorkoutSessionExerciseStarEntity = object :
                EntityInsertAdapter<WorkoutSessionExerciseStarEntity>() {
            // Insert-or-replace: a row conflicting on a primary or unique key overwrites the
            // stored one instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `move_workout_session_exercise_star` (`workoutSessionId`,`exerciseId`,`exerciseOrder`,`maxStars`,`achievedStars`) VALUES (?,?,?,?,?)"

            // Positions 1 to 5 follow createQuery's column order: session id, exercise id, order,
            // max stars, achieved stars.
            protected override fun bind(statement: SQLiteStatement, entity: WorkoutSessionExerciseStarEntity) {
                statement.bindText(1, entity.sessionId)
                statement.bindText(2, entity.exerciseId)
                statement.bindLong(3, entity.order.toLong())
                statement.bindLong(4, entity.maxStars.toLong())
                statement.bindLong(5, entity.achievedStars.toLong())
            }
        }
    }

    /**
     * Inserts the whole list inside one transaction; an empty list writes nothing, and if an
     * insert throws the transaction rolls back so earlier rows from the list are not kept. Two
     * entries with the same key leave the later one stored.
     */
    public override suspend fun insertStars(stars: List<WorkoutSessionExerciseStarEntity>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfWorkoutSessionExerciseStarEntity.insert(_connection, stars)
    }

    /**
     * Returns the first row matching all three values, or null. Unlike getStars it runs with
     * isReadOnly false and inside a transaction, so it takes the write path although it only
     * reads.
     */
    public override suspend fun getStar(
        sessionId: String,
        exerciseId: String,
        exerciseOrder: Int,
    ): WorkoutSessionExerciseStarEntity? {
        val _sql: String = """
            SELECT * FROM move_workout_session_exercise_star WHERE workoutSessionId=? AND exerciseId=? AND exerciseOrder=?
        """.trimIndent()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Arguments bind by 1-based position in placeholder order: session id, exercise
                // id, then order.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                _stmt.bindText(_argIndex, exerciseId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, exerciseOrder.toLong())
                // Each lookup throws if the named column is missing from the result.
                val _columnIndexOfWorkoutSessionId: Int = getColumnIndexOrThrow(_stmt, "workoutSessionId")
                val _columnIndexOfExerciseId: Int = getColumnIndexOrThrow(_stmt, "exerciseId")
                val _columnIndexOfExerciseOrder: Int = getColumnIndexOrThrow(_stmt, "exerciseOrder")
                val _columnIndexOfMaxStars: Int = getColumnIndexOrThrow(_stmt, "maxStars")
                val _columnIndexOfAchievedStars: Int = getColumnIndexOrThrow(_stmt, "achievedStars")
                val _result: WorkoutSessionExerciseStarEntity?
                if (_stmt.step()) {
                    val _tmpWorkoutSessionId: String
                    _tmpWorkoutSessionId = _stmt.getText(_columnIndexOfWorkoutSessionId)
                    val _tmpExerciseId: String
                    _tmpExerciseId = _stmt.getText(_columnIndexOfExerciseId)
                    val _tmpExerciseOrder: Int
                    _tmpExerciseOrder = _stmt.getLong(_columnIndexOfExerciseOrder).toInt()
                    val _tmpMaxStars: Int
                    _tmpMaxStars = _stmt.getLong(_columnIndexOfMaxStars).toInt()
                    val _tmpAchievedStars: Int
                    _tmpAchievedStars = _stmt.getLong(_columnIndexOfAchievedStars).toInt()
                    // Integer columns come back as Long and are narrowed with toInt; a stored 7
                    // becomes 7, while a value beyond Int range loses its high bits.
                    _result = WorkoutSessionExerciseStarEntity(sessionId = _tmpWorkoutSessionId, order =
                            _tmpExerciseOrder, exerciseId = _tmpExerciseId, maxStars = _tmpMaxStars, achievedStars
                            = _tmpAchievedStars)
                } else {
                    _result = null
                }
                // Returns from the lambda, not from getStar; the finally block still closes the
                // statement.
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row for the session in whatever order SQLite yields, since no ORDER BY is
     * given; an unknown session gives an empty list.
     */
    public override suspend fun getStars(sessionId: String): List<WorkoutSessionExerciseStarEntity> {
        val _sql: String = """
            SELECT * FROM move_workout_session_exercise_star WHERE workoutSessionId=?
        """.trimIndent()
        // Read-only, outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                val _columnIndexOfWorkoutSessionId: Int = getColumnIndexOrThrow(_stmt, "workoutSessionId")
                val _columnIndexOfExerciseId: Int = getColumnIndexOrThrow(_stmt, "exerciseId")
                val _columnIndexOfExerciseOrder: Int = getColumnIndexOrThrow(_stmt, "exerciseOrder")
                val _columnIndexOfMaxStars: Int = getColumnIndexOrThrow(_stmt, "maxStars")
                val _columnIndexOfAchievedStars: Int = getColumnIndexOrThrow(_stmt, "achievedStars")
                val _result: MutableList<WorkoutSessionExerciseStarEntity> = mutableListOf<WorkoutSessionExerciseStarEntity>()
                // Each step() moves to the next row until it returns false; for three matching
                // rows the loop runs three times and the list holds three entities.
                while (_stmt.step()) {
                    val _item: WorkoutSessionExerciseStarEntity
                    val _tmpWorkoutSessionId: String
                    _tmpWorkoutSessionId = _stmt.getText(_columnIndexOfWorkoutSessionId)
                    val _tmpExerciseId: String
                    _tmpExerciseId = _stmt.getText(_columnIndexOfExerciseId)
                    val _tmpExerciseOrder: Int
                    _tmpExerciseOrder = _stmt.getLong(_columnIndexOfExerciseOrder).toInt()
                    val _tmpMaxStars: Int
                    _tmpMaxStars = _stmt.getLong(_columnIndexOfMaxStars).toInt()
                    val _tmpAchievedStars: Int
                    _tmpAchievedStars = _stmt.getLong(_columnIndexOfAchievedStars).toInt()
                    _item = WorkoutSessionExerciseStarEntity(sessionId = _tmpWorkoutSessionId, order =
                            _tmpExerciseOrder, exerciseId = _tmpExerciseId, maxStars = _tmpMaxStars, achievedStars =
                            _tmpAchievedStars)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every star row for the session; an id with no rows deletes nothing.
     */
    public override suspend fun deleteStars(sessionId: String) {
        val _sql: String = """
            DELETE FROM move_workout_session_exercise_star WHERE workoutSessionId=?
        """.trimIndent()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                // A single step() executes the DELETE; there are no rows to read back.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
