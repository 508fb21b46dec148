/*
 * Dismisses a pending action through the view model's dismiss use case.
 */
package move.home

internal class PendingActionsDismiss(
    private val viewModel: MoveHomeViewModel,
    private val dismissedId: Int?
) {
    suspend fun run() {
        // Precondition: the id must be non-null, or a NullPointerException is thrown.
        viewModel.dismissPendingActionUseCase(dismissedId!!)
    }
}
