package reminders2

import engagement.EngagementServiceCode
import retrofit2.Response

class SaveRemindersCoroutine(
    private val api: EngagementServiceCode,
    private val reminders: List<ReminderRequest>
) {
    /**
     * Sends every reminder in one request; HTTP error statuses return, not throw.
     */
    suspend operator fun invoke(): Response<Unit> {
        return api.reminderApi.saveReminders(RemindersRequestBody(reminders))
    }
}
