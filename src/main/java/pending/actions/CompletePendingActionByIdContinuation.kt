/*
 * Completes one pending action by id, casting the request payload to PendingActionsApi.
 */
package pending.actions

internal suspend fun completePendingActionById(source: PendingActionServiceCodeRequest, id: Int) =
    (source.payload as PendingActionsApi).completePendingAction(id)
