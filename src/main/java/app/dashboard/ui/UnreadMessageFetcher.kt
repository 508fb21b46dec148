package app.dashboard.ui

import app.dashboard.ui.DashboardViewModel

class UnreadMessageFetcher(private val viewModel: DashboardViewModel) {
    suspend fun fetch() {
        // Unit carries no data; collectors react only to the emission itself.
        viewModel.unreadCountFlow.emit(Unit)
    }
}
