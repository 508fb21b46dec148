package app.reminder.db

import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import kotlinx.coroutines.flow.Flow

/**
 * The observe* members return streams. The get* members return one snapshot per call.
 */
interface ReminderDao {
    /** Returns the row id of the kept reminder (a new one's id when it had none). */
    suspend fun insert(
        reminder: SessionReminderSchedulerEntity
    ): Long

    /**
     * Returns the number of rows removed, so 0 means no reminder had that id.
     */
    suspend fun deleteById(
        reminderIds: Int
    ): Int

    fun observeAll(): Flow<List<SessionReminderSchedulerEntity>>

    /**
     * The list itself may be null, so callers must handle null as well as empty.
     */
    suspend fun getAll(): List<SessionReminderSchedulerEntity>?
    /** Returns the number of rows changed. */
    suspend fun update(
        reminder: SessionReminderSchedulerEntity
    ): Int

    fun observeDays(): Flow<List<WeekDaysList?>>

    suspend fun getById(
        reminderId: Int
    ): SessionReminderSchedulerEntity?
}
