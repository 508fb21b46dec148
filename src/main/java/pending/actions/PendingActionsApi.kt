/*
 * Declares Retrofit suspend calls that change a pending action's state on the server. Each returns
 * Response<Unit>, so callers learn the outcome from the HTTP status alone, not from a body.
 */
package pending.actions

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PendingActionsApi {
    @POST("v1/pending-actions/{id}/dismiss")
    suspend fun dismissPendingAction(@Path("id") id: Int): Response<Unit>

    @POST("v1/pending-actions/{id}/complete")
    suspend fun completePendingAction(@Path("id") id: Int): Response<Unit>

    @POST("v1/pending-actions/type/{type}/complete")
    suspend fun completePendingActionsByType(@Path("type") type: String): Response<Unit>

    @PUT("v1/pending-actions/{id}/opened")
    suspend fun markPendingActionOpened(
        @Path("id") id: Int,
        @Body body: OpenedPendingActionRequestBody
    ): Response<Unit>
}
