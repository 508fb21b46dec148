/*
 * Declares the Retrofit endpoints for fetching the next prescribed session, posting session
 * results and patching the results of an existing session. Each call returns a Response wrapper,
 * so callers check the HTTP status themselves.
 */
package bloom.api

import app.session6.NextSessionResponse
import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import session.results.SessionResultsRequestBody
import session.results.SessionResultsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import app.session.startsession.StartSessionRequestBody

interface BloomApi {

    @GET("v2/bloom/prescriptions/next-session")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getNextSession(): Response<NextSessionResponse>

    @POST("v1/bloom/results")
    suspend fun postBloomResults(
        @Body startSessionRequestBody: StartSessionRequestBody
    ): Response<Unit>

    /**
     * The sessionUuid argument fills the {sessionUuid} segment of the path.
     */
    @PATCH("v1/bloom/results/{sessionUuid}")
    suspend fun saveSessionResults(
        @Path("sessionUuid") sessionUuid: String,
        @Body sessionResultsRequestBody: SessionResultsRequestBody
    ): Response<SessionResultsResponse>
}
