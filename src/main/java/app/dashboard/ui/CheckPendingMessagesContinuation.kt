package app.dashboard.ui

/**
 * Stores the latest pending-messages flag in the view model.
 */
internal class CheckPendingMessagesContinuation(val viewModel: DashboardViewModel) {
    /**
     * Overwrites the badge flag, so the last value passed wins.
     */
    suspend fun invoke(visibility: Boolean) {
        viewModel.onCallBadgeVisibleState.value = visibility
    }
}
