/*
 * Requests the pending action for a notification id, tagged with the push-notification source.
 */
package app.home.viewmodel

import com.talratix.guarda.pending.actions.logic.Source

private suspend fun handleNpsNotification(notificationId: Int) {
    pendingActionHandlerUseCase.fetchPendingAction(notificationId, Source.PUSH_NOTIFICATION)
}
