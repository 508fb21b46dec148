package app.reminders

import android.content.Context

/**
 * The context whose content resolver rewrites a reminder's calendar event in place (the update
 * reminder's view model writes the event's new start, time zone and rule through it).
 */
class CalendarEventUpdater(val context: Context)
