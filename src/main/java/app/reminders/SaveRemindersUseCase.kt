/*
 * Uploads every stored reminder to the engagement service and records in preferences whether a
 * sync is still pending. invoke reads one snapshot of all reminders, turns each into a request,
 * sends them in one call and maps the reply to a Result2. The pending flag is set on an API error
 * and cleared only on success.
 */
package app.reminders

import api.ApiResult
import app.booking.slot.DateUtils2
import engagement.EngagementServiceCodeProvider as EngagementService
import app.ext.parseResponse
import kotlinx.coroutines.flow.first
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.reminder.db.ReminderDao
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import extensions.orZero
import java.util.Locale
import reminders2.Reminder
import reminders2.ReminderRequest
import reminders2.SaveRemindersCoroutine
import retrofit2.Response

class SaveRemindersUseCase(
    val api: EngagementService,
    val database: JsonBuilder,
    val appSharedPreferences: AppSharedPreferences,
) {
    suspend operator fun invoke(): Result2<Unit> {
        // first() takes only the list current at call time, so later database changes are not part
        // of this upload.
        val reminders = FlowWrapper((database.value as ReminderDao).observeAll(), 0).first() as List<Reminder>
        // Only selected days are sent, each named with its first letter upper case: MONDAY becomes
        // "Monday". The alert is the formatted hours parsed as an int, and a non-numeric result
        // falls back through orZero.
        val requests = reminders.map { reminder ->
            ReminderRequest(
                alert = with(DateUtils2) { reminder.notifyMeOption.timeInSeconds.formatHours() }.toIntOrNull().orZero(),
                createdAt = reminder.createdAt.time,
                daysOfWeek = reminder.weekDays.filter { it.isSelected }.map { it.weekDay.name.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() } },
                hour = reminder.reminderTime.hour,
                min = reminder.reminderTime.min,
            )
        }
        // A success with a null body still maps to ApiResultFallback, not to success.
        val response = when (val result = api.apiCall { SaveRemindersCoroutine(api, requests)() as Response<Any> }) {
            is ApiResult.Success ->
                result.value?.let { Result2.Success(Unit) } ?: ApiResultFallback
            is ApiResult.ApiError -> {

                // The flag is set before parsing, so a failed upload stays marked as unsynced
                // whatever the parse returns.
                appSharedPreferences.hasPendingRemindersToSync = true
                parseResponse(
                    when (result.httpStatusCode) {
                        401 -> NetworkUnavailableResult::class.java
                        else -> ApiResultFallback::class.java
                    },
                    result.errorData)
            }
        }

        if (response is Result2.Success) {
            appSharedPreferences.hasPendingRemindersToSync = false
        }

        return response
    }
}
