/*
 * Completes a pending action in one of two ways: by numeric id through repository.apiCall or by
 * type string through webService.apiCall. Both reduce the response with toEmptyResult.
 */
package pending.actions.usecases

import app.ext.toEmptyResult
import pending.actions.completePendingActionById
import pending.actions.completePendingActionByType
import retrofit2.Response
import firmwareupdate.DownloadFileEvent
import pending.actions.PendingActionServiceCodeRequest

class CompletePendingActionUseCase(
    private val repository: PendingActionServiceCodeRequest,
    private val webService: DownloadFileEvent
) {
    suspend operator fun invoke(pendingActionId: Int) = repository.apiCall {
        completePendingActionById(repository, pendingActionId) as Response<Any>
    }.toEmptyResult()

    /**
     * Kotlin picks this overload for a String argument, so completing by type goes through
     * webService, never through repository.
     */
    suspend operator fun invoke(actionType: String) =
        webService.apiCall { completePendingActionByType(webService, actionType) as Response<okhttp3.ResponseBody> }.toEmptyResult()
}
