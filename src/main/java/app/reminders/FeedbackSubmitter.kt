package app.reminders

import app.reminder.db.ReminderDao
import kotlinx.coroutines.flow.map

/**
 * The session reminders' days, read from the reminder DAO (delegate). The other jobs R8 merged into
 * this class (a state holder's current value, the session feedback's submission) wait in
 * FeedbackSubmitterOtherJobs.
 */
class FeedbackSubmitter(
    val delegate: Any,
) {
    /**
     * Emits the session reminder days de-duplicated, with an empty list in place of null.
     */
    fun getDaysWithSessionReminder(): MappingFlow =
        MappingFlow((delegate as ReminderDao).observeDays().map { it.firstOrNull() }, 0)
}
