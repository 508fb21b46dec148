/*
 * Retrofit endpoints that POST reminder data; each returns the raw Response, so callers check the
 * status themselves.
 */
package reminders2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ReminderApi {

    @POST("v1/reminders")
    suspend fun saveReminders(
        @Body reminders: RemindersRequestBody
    ): Response<Unit>

    @POST("v2/reminders")
    suspend fun scheduleReminder(
        @Body body: ScheduleReminderBody
    ): Response<Unit>
}
