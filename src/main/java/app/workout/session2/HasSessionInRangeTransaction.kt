/*
 * Answers whether any workout session spans a whole time range. The result is true when some row
 * started at or before startTime and ended at or after endTime.
 */
package app.workout.session2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class HasSessionInRangeTransaction(
    private val startTime: Long,
    private val endTime: Long,
) : (SQLiteConnection) -> Boolean {

    override fun invoke(_con: SQLiteConnection): Boolean {
        val _stmt: SQLiteStatement = _con.prepare(
            """
        SELECT EXISTS(
            SELECT * 
            FROM move_workout_session
            WHERE startedAt <= ? 
                AND endedAt >= ?)
    """
        )
        try {
            // For example, a session from 100 to 500 matches startTime 200 and endTime 300. A row
            // with a NULL endedAt never matches.
            _stmt.bindLong(1, startTime)
            _stmt.bindLong(2, endTime)
            val _result: Boolean
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = (_tmp != 0)
            } else {
                _result = false
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
