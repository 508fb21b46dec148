/*
 * Deletes the session_reminder_scheduler row whose id matches and reports how many rows that
 * removed; the statement is closed in finally even when step throws.
 */
package app.reminder.db

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class DeleteReminderTask(val reminderIds: Int) : Function1<SQLiteConnection, Int> {

    override fun invoke(connection: SQLiteConnection): Int {
        val db = connection

        val sql = "DELETE FROM session_reminder_scheduler WHERE id=?"
        val stmt = db.prepare(sql)
        try {
            stmt.bindLong(1, reminderIds.toLong())
            stmt.step()
            return getTotalChangedRows(db)
        } finally {
            stmt.close()
        }
    }
}
