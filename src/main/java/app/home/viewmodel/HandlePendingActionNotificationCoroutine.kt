/*
 * Fetches the pending action identified by a notification target's id, and marks the push
 * notification as its source.
 */
package app.home.viewmodel

import app.navigation3.NavigationTarget
import com.talratix.guarda.pending.actions.logic.Source

private suspend fun handlePendingActionNotification(pendingAction: NavigationTarget.PendingActionTarget) {
    pendingActionHandlerUseCase.fetchPendingAction(
        pendingAction.pendingActionId,
        Source.PUSH_NOTIFICATION,
    )
}
