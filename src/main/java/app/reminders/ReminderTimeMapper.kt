/*
 * Maps a reminder to the time value of its creation date.
 */
package app.reminders

import reminders2.Reminder

object ReminderTimeMapper : Function1<Reminder, Long> {
    override fun invoke(it: Reminder): Long = it.createdAt.time
}
