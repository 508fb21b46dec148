/*
 * Adds a weekly recurring event for a reminder to the device's primary calendar and returns a copy
 * of the reminder that holds the new event id. The primary calendar id is looked up first and
 * falls back to 1 when the lookup fails or finds nothing. The title depends on the isBloomUnit
 * preference, and the start, end and recurrence come from ReminderRules. An insert failure is
 * logged and returned as ApiResultFallback instead of being thrown.
 */
package app.reminders

import com.talratix.guarda.R
import app.logging.error
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import app.chipper2.EventLogger
import app.preferences2.MemberPreferences
import app.reminder.ReminderRules
import app.result.ApiResultFallback
import app.result.Result2
import localization.LocalizedStrings
import reminders2.Reminder
import storage.sharedpreferences.ext.isBloomUnit
import java.util.TimeZone

class CalendarEventCreator(
    private val context: Context,
    private val appSharedPreferences: MemberPreferences,
    private val calendarSource: ContentQueryHelper,
    private val stringProvider: LocalizedStrings
) {

    fun createCalendarEvent(reminder: Reminder): Result2<Reminder> {
        // Any exception from the query or the cursor read is logged and treated as no id, so a
        // failed calendar lookup does not stop the insert.
        val calendarId: Long? = try {
            val cursor = calendarSource.context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                ContentQueryHelper.PROJECTION,
                "(isPrimary = 1)",
                null,
                null
            )
            // The inner finally closes the cursor even when the read throws. Column 0 of
            // ContentQueryHelper.PROJECTION in the first row is taken as the calendar id.
            val id = try {
                cursor?.moveToFirst()
                cursor?.getLong(0)
            } finally {
                cursor?.close()
            }
            id
        } catch (e: Exception) {
            EventLogger.DEBUG_LOGGER.info("Failed to load the primary calendar: ${e.localizedMessage}")
            null
        }

        val primaryCalendarId = calendarId ?: 1L

        val isBloomUnit = appSharedPreferences.isBloomUnit()

        val eventName =
            if (isBloomUnit) stringProvider.getString(R.string.br_android_adddate_dialog_message_bloomrx)
            else stringProvider.getString(R.string.android_10_adddate_dialog_message)

        // The first value of the slot pair becomes DTSTART and the second becomes DTEND.
        val upcoming = ReminderRules.findNextReminderSlot(reminder)
        val startTimeEpoch = upcoming.first
        val endTimeEpoch = upcoming.second
        val rule = ReminderRules.buildWeeklyRule(reminder.weekDays)

        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, primaryCalendarId)
            put(CalendarContract.Events.TITLE, eventName)
            put(CalendarContract.Events.DTSTART, startTimeEpoch)
            put(CalendarContract.Events.DTEND, endTimeEpoch)
            // The Calendar provider requires an event time zone on insert, so the device default
            // is used.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.RRULE, rule)
        }

        return try {
            val uri: Uri? = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            // The new event id is the last path segment of the returned URI. A null URI gives 0,
            // and a non-numeric segment throws, which ends in the catch below.
            val eventId = uri?.lastPathSegment?.toLong() ?: 0L

            Result2.Success(reminder.copy(calendarEventId = eventId))
        } catch (e: Exception) {
            EventLogger.DEBUG_LOGGER.error("Error adding event to calendar", throwable = e)
            ApiResultFallback
        }
    }
}
