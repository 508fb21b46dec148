package app.dashboard.ui

import app.dashboard.ui.DashboardViewModel

class UnreadMessageFetcher(private val viewModel: DashboardViewModel) {
    suspend fun fetch() {
        // The chat's unread messages are fetched; their count reaches the badge through the chat.
        viewModel.unreadMessage.execute()
    }
}
