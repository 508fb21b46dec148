/*
 * Sends the stored body unchanged to the v2 schedule endpoint through the api's reminderApi.
 */
package reminders2

import retrofit2.Response
import routines.RoutinesServiceCode

class ScheduleReminderCoroutine(
    private val api: RoutinesServiceCode,
    private val body: ScheduleReminderBody
) {
    suspend operator fun invoke(): Response<Unit> {
        return api.reminderApi.scheduleReminder(body)
    }
}
