/*
 * Reads the step goal for one year and week: only the first row is read, and the result is null
 * when no row exists or its stepGoal column is NULL.
 */
package app.prescription

import androidx.sqlite.SQLiteConnection

internal class SelectStepGoalQuery(
    private val year: Int,
    private val week: Int
) : (SQLiteConnection) -> Int? {

    override fun invoke(_connection: SQLiteConnection): Int? {
        val stmt = _connection.prepare(
            "SELECT stepGoal FROM prescription_step_goal WHERE year=? AND week=?"
        )
        try {
            stmt.bindLong(1, year.toLong()); stmt.bindLong(2, week.toLong())
            return if (stmt.step() && !stmt.isNull(0)) stmt.getLong(0).toInt() else null
        } finally {
            stmt.close()
        }
    }
}
