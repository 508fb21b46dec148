package chat.manager

import requestparams.LanguageParameter
import app.activity.MonaLisaActivityDetailsResponse
import http.GetRequest2
import http.Path2
import network.ApiResponse

interface ActivityScreenApi {

    /**
     * activityUuid replaces the {activityUuid} path segment.
     */
    @GetRequest2("v1/screens/activity/{activityUuid}")
    @LanguageParameter
    suspend fun fetchActivityScreen(
        @Path2("activityUuid") activityUuid: String,
    ): ApiResponse<MonaLisaActivityDetailsResponse>
}
