/*
 * Deletes the calendar events linked to all stored reminders and then runs the scheduled-job
 * deletion. The reminders are read once, from the first emission of the mapped DAO flow. Deleting
 * calendar events needs both READ_CALENDAR and WRITE_CALENDAR; without them the caller's callback
 * runs instead.
 */
package app.reminders

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.text.input.J_2
import androidx.core.content.ContextCompat
import app.reminder.db.ReminderDao
import kotlinx.coroutines.flow.first
import reminders2.Reminder

class DeleteAllSessionReminderUseCase(
    private val contextProvider: J_2,
    private val reminderDao: CvSession,
    private val calendarEventDeleter: CalendarEventDeleter,
    private val deleteScheduledJobs: DeleteSchedulerDispatcher
) {

    suspend operator fun invoke(onPermissionsDenied: () -> Unit) {
        val reminders = ReminderSchedulerMappingFlow(
            (reminderDao.value as ReminderDao).observeDays(),
            0
        ).first() as List<Reminder>
        // With no reminders the method returns early, and deleteScheduledJobs is not called.
        if (reminders.isEmpty())  return
        val eventsIdsToRemove = reminders.filter { it.calendarEventId != null }

        val context = contextProvider.a as Context
        val hasPermissions = ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED

        // The empty check lets the loop run as a no-op without permissions, so onPermissionsDenied
        // fires only when there are events to remove.
        if (hasPermissions || eventsIdsToRemove.isEmpty()) {
            eventsIdsToRemove.forEach {
                it.calendarEventId?.also { calendarEventDeleter.deleteEvent(it) }
            }
        } else {
            onPermissionsDenied()
        }

        // This runs in both branches, including after permissions were denied. The results of
        // deleteEvent are ignored.
        deleteScheduledJobs()
    }
}
