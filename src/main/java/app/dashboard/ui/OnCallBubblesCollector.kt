/*
 * Copies the on-call bubbles flag to the chat badge, but only while a chat message is pending.
 */
package app.dashboard.ui

import app.dashboard.ui.DashboardViewModel

class OnCallBubblesCollector(private val viewModel: DashboardViewModel) {
    suspend fun collect(showOnCallBubbles: Boolean) {
        if (viewModel.appPreferences.hasChatMessagePending) {
            viewModel.chatBadgeVisible.value = showOnCallBubbles
        }
    }
}
