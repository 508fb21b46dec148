/*
 * Retrofit endpoint for release notes; allUnits becomes the all-units query parameter, and
 * Response exposes the HTTP status with the body.
 */
package app.releasenotes2

import app.releasenotes4.ReleaseNotesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ReleaseNotesApi {

    @GET("v1/member-app/release-notes")
    suspend fun fetchReleaseNotes(
        @Query("all-units") allUnits: Boolean
    ): Response<ReleaseNotesResponse>

}
