/*
 * Retrofit endpoints that update a CBT session, addressed by its id in the URL path.
 */
package app.cbt.api

import cbt.logic.CbtSessionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface CbtSessionApi {

    @PUT("v1/cbt/sessions/{sessionId}/meta")
    suspend fun updateSessionMeta(
        @Path("sessionId") sessionId: String,
        @Body body: CbtSessionBody
    ): Response<Unit>

    /**
     * Sends no body; Response<Unit> lets callers check the HTTP status.
     */
    @PUT("v1/cbt/sessions/{sessionId}/done")
    suspend fun finishSession(@Path("sessionId") sessionId: String): Response<Unit>
}
