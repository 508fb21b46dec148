package pending.actions.usecases

import app.ext.toEmptyResult
import app.network.request.apiCall
import firmwareupdate.DownloadFileEvent
import pending.actions.PendingActionServiceCodeRequest

class CompletePendingActionUseCase(
    private val repository: PendingActionServiceCodeRequest,
    private val webService: DownloadFileEvent
) {
    /**
     * Both overloads drop the response payload and keep only success or failure. This one looks up
     * the action by id, the other by type through a different service.
     */
    suspend operator fun invoke(pendingActionId: Int) = repository.apiCall {
        completePendingActionById(pendingActionId)
    }.toEmptyResult()

    suspend operator fun invoke(actionType: String) =
        webService.apiCall { completePendingActionByType(actionType) }.toEmptyResult()
}
