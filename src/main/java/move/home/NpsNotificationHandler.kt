/*
 * Fetches the pending action for a push notification id; notificationId must be non-null here, or
 * the !! throws.
 */
package move.home

import com.talratix.guarda.pending.actions.logic.Source

class NpsNotificationHandler(
    private val viewModel: MoveHomeViewModel,
    private val notificationId: Int?,
) {
    suspend operator fun invoke() {
        val id = notificationId!!
        viewModel.pendingActionsRepository.fetchPendingAction(
            id = id,
            source = Source.PUSH_NOTIFICATION,
        )
    }
}
