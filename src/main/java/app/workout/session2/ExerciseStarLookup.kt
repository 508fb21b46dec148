/*
 * Reads at most one exercise star row matching a session id, exercise id and exercise order, as a
 * function run on a database connection. It prepares the query, binds the three values in
 * placeholder order, resolves column positions by name and maps the first row, if there is one, to
 * an entity. The statement is closed in every case, including when binding or reading throws.
 */
package app.workout.session2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

class ExerciseStarLookup(
    private val sessionId: String,
    private val exerciseId: String,
    private val exerciseOrder: Int,
) : Function1<SQLiteConnection, WorkoutSessionExerciseStarEntity?> {
    public override fun invoke(`connection`: SQLiteConnection): WorkoutSessionExerciseStarEntity? {
        val sessionId: String = this@ExerciseStarLookup.sessionId
        val exerciseId: String = this@ExerciseStarLookup.exerciseId
        val exerciseOrder: Int = this@ExerciseStarLookup.exerciseOrder
        // trimIndent strips the shared indentation and the blank first and last lines; the SQL
        // itself is unchanged.
        val _sql: String = """
            
                    SELECT * 
                    FROM move_workout_session_exercise_star 
                    WHERE workoutSessionId=? AND 
                            exerciseId=? AND 
                            exerciseOrder=?
                """.trimIndent()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, sessionId)
            _argIndex = 2
            _stmt.bindText(_argIndex, exerciseId)
            _argIndex = 3
            _stmt.bindLong(_argIndex, exerciseOrder.toLong())
            // getColumnIndexOrThrow fails if the result lacks the named column, so a renamed
            // column shows up here instead of as a wrong read.
            val _columnIndexOfWorkoutSessionId: Int =
                getColumnIndexOrThrow(_stmt, "workoutSessionId")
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
                // Integers come back as Long and toInt keeps the low 32 bits, so a stored 5 reads
                // as 5 while a stored 4294967297 would read as 1.
                _tmpExerciseOrder = _stmt.getLong(_columnIndexOfExerciseOrder).toInt()
                val _tmpMaxStars: Int
                _tmpMaxStars = _stmt.getLong(_columnIndexOfMaxStars).toInt()
                val _tmpAchievedStars: Int
                _tmpAchievedStars = _stmt.getLong(_columnIndexOfAchievedStars).toInt()
                _result = WorkoutSessionExerciseStarEntity(sessionId = _tmpWorkoutSessionId, order =
                        _tmpExerciseOrder, exerciseId = _tmpExerciseId, maxStars = _tmpMaxStars, achievedStars =
                        _tmpAchievedStars)
            } else {
                // No matching row yields null.
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
