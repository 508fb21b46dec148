/*
 * Declares a Retrofit call that fetches one activity's screen details by UUID. The raw Response
 * keeps the HTTP status and error body for the caller to inspect.
 */
package chat.manager

import requestparams.LanguageParameter
import app.activity.MonaLisaActivityDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.Response

interface ActivityScreenApi {

    @GET("v1/screens/activity/{activityUuid}")
    @LanguageParameter
    suspend fun fetchActivityScreen(
        @Path("activityUuid") activityUuid: String,
    ): Response<MonaLisaActivityDetailsResponse>
}
