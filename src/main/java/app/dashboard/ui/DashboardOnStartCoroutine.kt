/*
 * Either saves reminders or, when no sync is flagged, only records the current time as the last
 * reminders sync date, and then syncs on-call state in both cases.
 */
package app.dashboard.ui

import app.booking.slot.DateUtils2

class DashboardOnStartCoroutine(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        viewModel.renravoNavigator.let {
            if (it.preferences.isToSyncReminders) {
                it.saveReminders()
            } else {
                it.preferences.lastRemindersSyncDate =
                    DateUtils2.formatNowUtc("yyyy-MM-dd HH:mm:ss:SSS ZZZZ")
            }
        }
        viewModel.syncOnCallState()
    }
}
