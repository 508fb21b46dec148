package app.reminders

import api.ApiResult
import app.booking.slot.DateUtils2
import app.engagement.EngagementService
import app.ext.parseResponse
import app.flow.firstValue
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.reminder.db.ReminderDao
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.util.orZero
import java.util.Locale
import reminders2.Reminder
import reminders2.ReminderRequest

class SaveRemindersUseCase(
    val api: EngagementService,
    val database: JsonBuilder,
    val appSharedPreferences: AppSharedPreferences,
) {
    suspend operator fun invoke(): Result2<Unit> {
        // Takes only the first emitted reminder list, not later updates.
        val reminders = FlowWrapper((database.value as ReminderDao).observeDays(), 0).firstValue() as List<Reminder>
        val requests = reminders.map { reminder ->
            ReminderRequest(
                alertMeOption = DateUtils2.formatHours(reminder.notifyMeOption.timeInSeconds).toIntOrNull().orZero(),
                createdDate = reminder.createdAt.time,
                days = reminder.weekDays.filter { it.isSelected }.map { it.weekDay.name.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() } },
                scheduleHour = reminder.reminderTime.hour,
                scheduleMinute = reminder.reminderTime.min,
            )
        }
        val response = when (val result = api.apiCall { api.saveReminders(requests) }) {
            is ApiResult.Success ->
                result.value?.let { Result2.Success(it) } ?: ApiResultFallback
            is ApiResult.ApiError -> {

                // Any API error leaves reminders flagged as pending sync; only a Result2.Success
                // clears the flag.
                appSharedPreferences.hasPendingRemindersToSync = true
                parseResponse(
                    when (result.httpStatusCode) {
                        // A 401 is parsed as NetworkUnavailableResult, every other code as
                        // ApiResultFallback.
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
