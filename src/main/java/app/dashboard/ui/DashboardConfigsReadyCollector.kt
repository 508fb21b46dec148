/*
 * Runs when configs are ready: it signals the on-call flow once, handles the deeplink, then
 * re-fetches status from preferences.
 */
package app.dashboard.ui

import app.dashboard.ui.DashboardViewModel
import kotlinx.coroutines.flow.collectLatest

class DashboardConfigsReadyCollector(private val viewModel: DashboardViewModel) {
    suspend fun collect() {
        viewModel.unreadOnCallFlow.emit(Unit)
        viewModel.handleNavigationDeeplink()

        // collectLatest cancels an unfinished getStatus when newer preferences arrive, so this
        // call returns only once that flow completes.
        viewModel.appPreferences.appPreferencesFlow.collectLatest {
            viewModel.getStatus()
        }
    }
}
