package app.dashboard.ui

internal class CollectPendingOperationsContinuation(
    private val viewModel: DashboardViewModel
) {
    suspend fun invoke(pendingOperation: List<*>) {
        // Once an action has been handled, later pending lists are dropped unprocessed.
        if (viewModel.actionHandled) return
        viewModel.handlePendingActions(pendingOperation)
    }
}
