package dashboard.pendingoperation

/**
 * Stores in the member preferences whether any pending operations were found.
 */
internal class PendingFlagUpdater(
    private val manager: PendingOperationsDeps,
) {

    /**
     * Overwritten on every call, so an empty list stores false.
     */
    fun update(operations: List<PendingOperation>) {
        manager.dashboardState.hasPendingActionsToShow = operations.isNotEmpty()
    }
}
