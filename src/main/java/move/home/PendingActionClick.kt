/*
 * Fetches a single pending action by its id when the user taps it.
 */
package move.home

import com.talratix.guarda.pending.actions.logic.Source

internal class PendingActionClick(
    private val viewModel: MoveHomeViewModel,
    private val actionId: Int
) {
    suspend fun run() {
        viewModel.pendingActionsRepository.fetchPendingAction(
            id = actionId,
            source = Source.PENDING_ACTION
        )
    }
}
