/*
 * Sets lokiMessagePlayed to 1 on every session_exercises_results row with the given exerciseOrder.
 * It runs as a callback on a connection, and the statement is closed even if binding or stepping
 * throws.
 */
package db.sessionexercise

import androidx.sqlite.SQLiteConnection

internal class LokiMessagePlayedUpdate(
    private val exerciseOrder: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE session_exercises_results SET lokiMessagePlayed=1 WHERE exerciseOrder=?")
        try {
            statement.bindLong(1, exerciseOrder.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }
}
