/*
 * Sends all given reminders in one v1 save call; api.origin must be a ReminderApi, or the cast
 * throws.
 */
package reminders2

import engagement.EngagementServiceCodeProvider
import retrofit2.Response

class SaveRemindersCoroutine(
    private val api: EngagementServiceCodeProvider,
    private val reminders: List<ReminderRequest>
) {
    suspend operator fun invoke(): Response<Unit> {
        return (api.origin as ReminderApi).saveReminders(RemindersRequestBody(reminders))
    }
}
