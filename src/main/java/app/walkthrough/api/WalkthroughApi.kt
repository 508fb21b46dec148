/*
 * Retrofit interface for the walkthrough endpoints: a GET that returns the walkthrough and a POST
 * that marks it viewed, both as suspend calls that return a Response.
 */
package app.walkthrough.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import requestparams.LanguageParameter
import retrofit2.Response
import walkthrough.WalkthroughResponse
import walkthrough.WalkthroughViewedBody

interface WalkthroughApi {

    @LanguageParameter
    @GET(GET_WALKTHROUGH_URL)
    suspend fun getWalkthrough(): Response<WalkthroughResponse>

    /**
     * The response type is Response<Unit?>, so a success carries no usable payload.
     */
    @POST(SET_WALKTHROUGH_AS_VIEWED_URL)
    suspend fun setWalkthroughViewed(
        @Body walkthroughViewedBody: WalkthroughViewedBody
    ): Response<Unit?>

    companion object {

        // These paths are relative, so Retrofit resolves them against its configured base URL.
        const val GET_WALKTHROUGH_URL = "v1/walkthrough"

        const val SET_WALKTHROUGH_AS_VIEWED_URL = "v1/walkthrough/viewed"
    }
}
