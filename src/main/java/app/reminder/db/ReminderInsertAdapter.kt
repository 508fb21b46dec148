/*
 * Binds a reminder entity to an insert-or-replace statement whose eight placeholders follow the
 * column list in createQuery, so bind order must stay aligned with it.
 */
package app.reminder.db

import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import androidx.sqlite.SQLiteStatement

class ReminderInsertAdapter : EntityInsertAdapter<SessionReminderSchedulerEntity>() {
    /**
     * nullif turns an id of 0 into NULL, and OR REPLACE overwrites any existing row that conflicts
     * on a unique key.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `session_reminder_scheduler` (`id`,`days`,`hour`,`min`,`notify_time`,`calendar_event_id`,`is_repeatable`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SessionReminderSchedulerEntity) {
        statement.bindLong(1, entity.id.toLong())
        // Days are stored as their names joined by commas without spaces.
        statement.bindText(2, entity.weekDaysList.weekDays.joinToString(",") { it.name })
        statement.bindLong(3, entity.hour.toLong())
        statement.bindLong(4, entity.min.toLong())
        statement.bindLong(5, entity.notifyTime.toLong())
        val calendarEventId = entity.calendarEventId
        if (calendarEventId == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, calendarEventId)
        }
        statement.bindLong(7, (if (entity.isRepeatable) 1 else 0).toLong())
        statement.bindLong(8, entity.createdAt)
    }
}
