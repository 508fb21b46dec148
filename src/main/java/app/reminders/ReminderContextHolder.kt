/*
 * Holds an Android Context so it can be passed around as a single value.
 */
package app.reminders

import android.content.Context

class ReminderContextHolder(val context: Context)
