package app.dashboard.ui

import kotlinx.coroutines.withContext

class DashboardOnResumeCoroutine(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        val preferences = viewModel.appSharedPreferences
        withContext(preferences.dispatcher) {
            viewModel.checkPendingMessages()
        }

        // Opened tickets are fetched only once started; a failed fetch clears the flag instead of
        // keeping its old value.
        if (viewModel.started) {
            viewModel.deskManager.fetchOpenedTickets(
                onSuccess = { hasOpenedTickets -> preferences.hasOpenedTickets = hasOpenedTickets },
                onError = { preferences.hasOpenedTickets = false },
            )
        }
    }
}
