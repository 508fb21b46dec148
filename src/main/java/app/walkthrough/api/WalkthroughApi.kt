package app.walkthrough.api

import http.Body2
import http.GetRequest2
import http.PostRequest2
import requestparams.LanguageParameter
import network.ApiResponse
import walkthrough.WalkthroughResponse
import walkthrough.WalkthroughViewedBody

interface WalkthroughApi {

    /**
     * Only this GET carries the language parameter; the viewed POST does not.
     */
    @LanguageParameter
    @GetRequest2(GET_WALKTHROUGH_URL)
    suspend fun getWalkthrough(): ApiResponse<WalkthroughResponse>

    /**
     * The response type is ApiResponse<Unit?>, so a success carries no usable payload.
     */
    @PostRequest2(SET_WALKTHROUGH_AS_VIEWED_URL)
    suspend fun setWalkthroughViewed(
        @Body2 walkthroughViewedBody: WalkthroughViewedBody
    ): ApiResponse<Unit?>

    companion object {

        const val GET_WALKTHROUGH_URL = "v1/walkthrough"

        const val SET_WALKTHROUGH_AS_VIEWED_URL = "v1/walkthrough/viewed"
    }
}
