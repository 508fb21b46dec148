/*
 * Reacts to this app's own package being replaced. It flags reminders for resync and records a
 * timestamp in the injected member preferences. Any other broadcast action is ignored after the
 * base class handles it.
 */
package com.talratix.guarda.update.ui.broadcast

import android.content.Context
import android.content.Intent
import app.booking.slot.DateUtils2
import javax.inject.Inject
import app.preferences2.MemberPreferences
import app.update.receiver.InjectingBroadcastReceiver

class AppUpdateReceiver : InjectingBroadcastReceiver() {
    @Inject
    lateinit var appSharedPreferences: MemberPreferences

    override fun onReceive(context: Context, intent: Intent) {
        // The lateinit preferences field must be set before it is first read below. Reading it
        // unset throws UninitializedPropertyAccessException.
        super.onReceive(context, intent)

        val action: String? = intent.action

        // Only react to this app's own package being replaced
        if (action != null && action == Intent.ACTION_MY_PACKAGE_REPLACED) {

            // Flag reminders for sync after the app update
            if (!appSharedPreferences.isToSyncReminders && appSharedPreferences.lastRemindersSyncDate.isNotEmpty()) {
                // The flag is set only if it is not already set and a previous reminders sync date
                // exists. An install that has never synced stays unflagged.
                appSharedPreferences.isToSyncReminders = true
            }

            // Save app update date
            if (appSharedPreferences.preferenceByKey.isNotEmpty()) {
                // The timestamp is formatted in UTC with milliseconds and zone offset. It is
                // written only when preferenceByKey is non-empty.
                appSharedPreferences.lastUsageSyncDate = DateUtils2.formatNowUtc("yyyy-MM-dd HH:mm:ss:SSS ZZZZ")
            }
        }
    }
}
