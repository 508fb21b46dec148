/*
 * Dismisses one pending action by id, casting the request's api to PendingActionsApi.
 */
package pending.actions

import app.search.SearchRequest

internal suspend fun dismissPendingActionById(source: SearchRequest, id: Int) =
    (source.api as PendingActionsApi).dismissPendingAction(id)
