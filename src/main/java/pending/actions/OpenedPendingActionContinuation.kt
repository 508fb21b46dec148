/*
 * Marks a pending action opened, sending the body, after casting the source's source to
 * PendingActionsApi.
 */
package pending.actions

import app.enrollment.ServiceCodeSource

internal suspend fun markPendingActionOpened(source: ServiceCodeSource, id: Int, body: OpenedPendingActionRequestBody) =
    (source.source as PendingActionsApi).markPendingActionOpened(id, body)
