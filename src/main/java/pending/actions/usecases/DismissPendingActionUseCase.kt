/*
 * Dismisses a pending action by id through api.apiCall and converts the response with
 * toEmptyResult. It then removes that id from the cached action list.
 */
package pending.actions.usecases

import app.ext.toEmptyResult
import pending.actions.dismissPendingActionById
import retrofit2.Response
import app.search.SearchRequest
import pending.actions.PendingActionList

class DismissPendingActionUseCase(
    private val api: SearchRequest,
    private val movePendingActionsCache: PendingActionList
) {

    /**
     * The cache is pruned only after toEmptyResult returns. If actions is null it stays null.
     */
    suspend operator fun invoke(pendingActionId: Int) = api.apiCall {
        dismissPendingActionById(api, pendingActionId) as Response<Any>
    }.toEmptyResult().also {
        // Drop the dismissed action from the cached list
        movePendingActionsCache.actions = movePendingActionsCache.actions?.filterTo(ArrayList()) { it.id != pendingActionId }
    }
}
