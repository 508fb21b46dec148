/*
 * Flow collector that ignores each emitted value and instead either refreshes the unread message
 * counter or routes through the hub router.
 */
package app.dashboard.ui

import app.member.ui.isTabMissing
import app.dashboard.ui.DashboardViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChatRouteEmitter<T>(private val viewModel: DashboardViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The tab is re-read on every emission, so the current tab picks the branch.
        if (!viewModel.currentTab.value.isTabMissing("sword_chat")) {
            viewModel.unreadMessageCounter.refresh()
        } else {
            viewModel.hubRouter.route()
        }
    }
}
