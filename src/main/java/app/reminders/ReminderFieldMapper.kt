/*
 * Maps a reminder to the hour of its reminder time.
 */
package app.reminders

import reminders2.Reminder

object ReminderFieldMapper : Function1<Reminder, Int> {
    override fun invoke(it: Reminder): Int = it.reminderTime.hour
}
