/*
 * Sets submitted=1 on the exercise rows that match a session id, an exercise id and an exercise
 * order, and returns how many rows the update changed.
 */
package app.workout.session2

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MarkExerciseSubmittedTransaction(
    private val sessionId: String,
    private val exerciseId: String,
    private val order: Int,
) : (SQLiteConnection) -> Int {

    override fun invoke(_con: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _con.prepare(
            """
                UPDATE move_workout_session_exercise 
                SET submitted=1
                WHERE workoutSessionId=? 
                        AND exerciseId=? 
                        AND exerciseOrder=? 
            """
        )
        try {
            _stmt.bindText(1, sessionId)
            _stmt.bindText(2, exerciseId)
            _stmt.bindLong(3, order.toLong())
            _stmt.step()
            val _result: Int
            // getTotalChangedRows reads the change count from the same connection right after
            // step(), so a result of 0 means no row matched the three keys.
            _result = getTotalChangedRows(_con)
            return _result
        } finally {
            _stmt.close()
        }
    }
}
