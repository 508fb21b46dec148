/*
 * Adds a session to the favorites or removes it through one of two remote clients, then reloads
 * the favorites. invoke calls updateRemoteState, converts nothing itself, and calls cache.invoke()
 * only when the returned DataResult is a Success.
 */
package app.favorites2

import feedback.oncall.OnCallServiceCodes as FavoriteApiClient
import app.ext.toResult
import enrollment.EnrollmentServiceCodeProvider as FavoriteRemoteStore
import favourite.request.AddFavouriteRequestBody as FavoriteRequest
import favourite.request.addFavouriteRequest
import favourite.request.removeFavouriteRequest
import app.result.Result2 as DataResult
import app.reminders.DeleteSchedulerDispatcher as LoadFavoritesUseCase

class UpdateFavouriteSessionUseCase(
    private val apiClient: FavoriteApiClient,
    private val remoteStore: FavoriteRemoteStore,
    private val cache: LoadFavoritesUseCase
){
    suspend operator fun invoke(sessionKey: String, isRemote: Boolean)  {
        updateRemoteState(sessionKey, isRemote).let {
            // Reload the favorites only after a successful update
            if (it is DataResult.Success) {
                cache.invoke()
            }
        }
    }

    suspend fun updateRemoteState(
        sessionKey: String,
        isRemote: Boolean
    ): DataResult<Any> {
        // isRemote true wraps sessionKey in a FavoriteRequest and sends an add request through
        // apiClient; false sends a remove request with the bare key through remoteStore.
        val result = if (isRemote) {
            val request = FavoriteRequest(sessionKey)
            apiClient.apiCall { apiClient.addFavouriteRequest(request) }
        } else {
            remoteStore.apiCall { remoteStore.removeFavouriteRequest(sessionKey) }
        }
        // Both branches' responses go through the same toResult conversion.
        return result.toResult()
    }
}
