/*
 * Acts as a (Boolean) -> Unit callback for a reminder toggle. When exact alarms can be scheduled,
 * or the device is below Android 12, it passes the choice to updateReminderSettings. Otherwise it
 * opens the exact-alarm permission screen and leaves the settings unchanged.
 */
package app.reminders2

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.reminder.save.NewReminderViewModel

class ExactAlarmPermissionHandler(
  private val context: Context,
  private val settings: NewReminderViewModel,
  private val onGranted: () -> Unit
) : (Boolean) -> Unit {
  override fun invoke(enabledByUser: Boolean) {
    val updateSettings: () -> Unit = {
      settings.updateReminderSettings(enabledByUser, context, onGranted)
    }

    // From Android 12 on, exact alarms need a permission; without it the settings screen is opened.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // A missing AlarmManager gives null, which goes to the else branch just as false does.
      when (ContextCompat.getSystemService(context, AlarmManager::class.java)?.canScheduleExactAlarms()) {
        true -> updateSettings()
        else -> {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
          }
        }
      }
    } else {
      updateSettings()
    }
  }
}
