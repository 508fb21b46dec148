package pending.actions.usecases

import app.core.ServiceProvider
import app.ext.toEmptyResult
import app.network.request.apiCall
import app.search.SearchRequest
import pending.actions.PendingActionList

class DismissPendingActionUseCase(
    private val api: SearchRequest,
    serviceProvider: ServiceProvider,
    private val movePendingActionsCache: PendingActionList
) {

    /**
     * The cache filter runs after the call whatever its outcome. A null cache stays null, and the
     * other actions keep their order.
     */
    suspend operator fun invoke(pendingActionId: Int) = api.apiCall {
        dismissPendingActionById(pendingActionId = pendingActionId)
    }.toEmptyResult().also {
        // Drop the dismissed action from the cached list
        movePendingActionsCache.actions = movePendingActionsCache.actions?.filter { it.id != pendingActionId }
    }
}
