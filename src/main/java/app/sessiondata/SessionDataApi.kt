/*
 * Declares the Retrofit POST to the current program's raw session-data path, which returns a
 * response with no body.
 */
package app.sessiondata

import app.session5.SessionDataRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionDataApi {

    @POST("v1/programs/current/session-data/raw")
    suspend fun logSessionRaw(@Body sessionDataRequestBody: SessionDataRequestBody): Response<Unit>

}
