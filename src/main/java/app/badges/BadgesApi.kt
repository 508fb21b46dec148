/*
 * Declares suspending Retrofit endpoints that assign a badge, fetch one badge by uuid and fetch
 * the grouped badge list, each tagged with LanguageParameter. Each returns the raw Response, so
 * callers check the status and body themselves.
 */
package app.badges

import app.badges2.BadgeInfoResponse
import app.badges2.BadgesListResponse
import badges.assign.AssignBadgeRequestBody
import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BadgesApi {
    @LanguageParameter
    @POST("v2/badges/assign")
    suspend fun assignBadge(
        @Body assignBadgeRequestBody: AssignBadgeRequestBody
    ): Response<Unit>

    @LanguageParameter
    @GET("v2/badges/{uuid}")
    suspend fun getBadge(
        @Path("uuid") uuid: String
    ): Response<BadgeInfoResponse>

    @LanguageParameter
    @GET("v2/badges")
    suspend fun getBadges(
    ): Response<BadgesListResponse>
}
