package app.update2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * App update check.
 * Endpoint: GET v1/member-app/updates
 */
interface AppUpdateApi {

    /**
     * @param version The versionName of the currently installed app
     * @param os The operating system name ("Android")
     */
    @GET("v1/member-app/updates")
    suspend fun fetchAppUpdate(
        @Query("version") version: String,
        @Query("os") os: String
    ): Response<AppUpdateResponse>
}
