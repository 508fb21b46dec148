package app.walkthrough.api

import retrofit2.http.Body as Body2
import retrofit2.http.GET as GetRequest2
import retrofit2.http.POST as PostRequest2
import requestparams.LanguageParameter
import retrofit2.Response as ApiResponse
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
