/*
 * Writes a new durationInSeconds to the workout session with the given id. When no row has that
 * id, nothing changes and no count is returned.
 */
package app.workout.session2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateSessionDurationTransaction(
    private val durationInSeconds: Int,
    private val sessionId: String,
) : (SQLiteConnection) -> Unit {

    override fun invoke(_con: SQLiteConnection) {
        val _stmt: SQLiteStatement = _con.prepare("UPDATE move_workout_session SET durationInSeconds=? WHERE id=?")
        try {
            _stmt.bindLong(1, durationInSeconds.toLong())
            _stmt.bindText(2, sessionId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
