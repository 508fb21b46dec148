/*
 * Binds a reminder entity to an UPDATE OR ABORT statement that rewrites every column of the row
 * matched by id; bind positions follow the SET list, then the WHERE key.
 */
package app.reminder.db

import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class ReminderUpdateAdapter : EntityDeleteOrUpdateAdapter<SessionReminderSchedulerEntity>() {
    override fun bind(statement: SQLiteStatement, entity: SessionReminderSchedulerEntity) {
        val id = entity.id
        // The id is bound twice, at 1 as the new value and at 9 as the WHERE key, so the row keeps
        // its id.
        statement.bindLong(1, id.toLong())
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
        // isRepeatable is stored as 1 or 0, and a null calendarEventId as SQL NULL.
        statement.bindLong(7, (if (entity.isRepeatable) 1 else 0).toLong())
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, id.toLong())
    }

    override fun createQuery(): String = "UPDATE OR ABORT `session_reminder_scheduler` SET `id` = ?,`days` = ?,`hour` = ?,`min` = ?,`notify_time` = ?,`calendar_event_id` = ?,`is_repeatable` = ?,`created_at` = ? WHERE `id` = ?"
}
