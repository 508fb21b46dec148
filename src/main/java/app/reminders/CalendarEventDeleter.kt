/*
 * Deletes one calendar event by id through the Calendar provider. It returns SUCCESS_UNIT unless
 * the delete throws; in that case the error is logged and ApiResultFallback is returned.
 */
package app.reminders

import app.logging.error
import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract
import app.chipper2.EventLogger
import app.result.ApiResultFallback
import app.result.Result2

class CalendarEventDeleter(
    private val context: Context
) {
    fun deleteEvent(eventId: Long): Result2<Unit> {
        return try {
            val eventUri =
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
            // The count of deleted rows is ignored, so an id that matches no event still counts as
            // a success.
            context.contentResolver.delete(eventUri, null, null)
            Result2.SUCCESS_UNIT
        } catch (e: Exception) {
            EventLogger.DEBUG_LOGGER.error("Error deleting event in calendar", throwable = e)
            ApiResultFallback
        }
    }
}
