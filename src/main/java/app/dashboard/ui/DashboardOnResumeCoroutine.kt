/*
 * Checks pending messages on the main dispatcher on each run, then refreshes the hasOpenedTickets
 * preference from an opened-tickets fetch, but only once the view model has started.
 */
package app.dashboard.ui

import app.desk.OpenedTicketsCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DashboardOnResumeCoroutine(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        val preferences = viewModel.appSharedPreferences
        withContext(Dispatchers.Main) {
            viewModel.checkPendingMessages()
        }

        if (viewModel.started) {
            // The first callback ignores both of its arguments and sets hasOpenedTickets to true,
            // while the second sets it to false.
            viewModel.deskManager.fetchOpenedTickets(OpenedTicketsCallback(
                { _, _ -> preferences.hasOpenedTickets = true },
                { preferences.hasOpenedTickets = false },
            ))
        }
    }
}
