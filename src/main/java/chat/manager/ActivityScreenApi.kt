package chat.manager

import requestparams.LanguageParameter
import app.activity.MonaLisaActivityDetailsResponse
import retrofit2.http.GET as GetRequest2
import retrofit2.http.Path as Path2
import retrofit2.Response as ApiResponse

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
