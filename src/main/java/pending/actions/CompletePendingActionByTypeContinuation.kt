/*
 * Completes pending actions of the given type, casting the event's target to PendingActionsApi.
 */
package pending.actions

import firmwareupdate.DownloadFileEvent

internal suspend fun completePendingActionByType(source: DownloadFileEvent, type: String) =
    (source.target as PendingActionsApi).completePendingActionsByType(type)
