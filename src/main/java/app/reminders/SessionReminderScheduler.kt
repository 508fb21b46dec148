package app.reminders

import app.reminder.db.ReminderDao
import com.talratix.guarda.reminders.logic.reminders.toReminder
import reminders2.Reminder

/**
 * delegate must be a ReminderDao. The other jobs R8 merged into this class wait in
 * SessionReminderSchedulerOtherJobs.
 */
class SessionReminderScheduler(val delegate: Any) {
    suspend fun getSessionReminder(id: Int): Reminder? {
        val entity = (delegate as ReminderDao).getById(id)
        // Returns null when no row has this id.
        return if (entity != null) {
            entity.toReminder()
        } else {
            null
        }
    }
}
