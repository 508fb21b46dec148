/*
 * Deletes all activity goal rows matching one year and week on the given connection; the finally
 * block closes the prepared statement even when binding or stepping throws.
 */
package app.prescription

import androidx.sqlite.SQLiteConnection

internal class DeleteActivityGoalsQuery(
    private val year: Int,
    private val week: Int
) : (SQLiteConnection) -> Unit {

    override fun invoke(_connection: SQLiteConnection) {
        val stmt = _connection.prepare(
            """
                DELETE FROM prescription_activity_goal
                    WHERE year=? 
                    AND week=?
            """
        )
        try {
            stmt.bindLong(1, year.toLong()); stmt.bindLong(2, week.toLong()); stmt.step()
        } finally {
            stmt.close()
        }
    }
}
