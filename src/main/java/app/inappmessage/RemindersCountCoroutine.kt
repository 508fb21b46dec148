package app.inappmessage

import kotlinx.coroutines.CoroutineScope

// Suspending block that reads the number of session reminders from the provider.
class RemindersCountCoroutine(val viewModel: RemindersNavDirectionProvider) :
    suspend (CoroutineScope) -> Int {

    /**
     * Suspends until the provider returns its session reminder count, then returns that count
     * unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Int =
        viewModel
            .getNumberOfSessionReminders()
}
