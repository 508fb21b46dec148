/*
 * Declares backend endpoints for Retrofit as suspend functions, each returning the raw Response so
 * that callers check the status code themselves. Paths are relative to the Retrofit base URL.
 * setConfigs posts SetConfigsBody as the request body, and getMe sends include as a query
 * parameter, which is left out when null.
 */
package app.api2

import account.setconfigs.SetConfigsBody
import app.account.config.ConfigResponse
import app.account.programs.MemberProgramsResponse
import app.me.MeResponse
import app.memberinfo.MemberInfoResponse
import app.theme.ThemeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {
    @POST("thrive/v1/computer-vision/set-configs")
    suspend fun setConfigs(@Body body: SetConfigsBody): Response<Unit>

    @GET("v4/me")
    suspend fun getMe(
        @Query("include") include: String?
    ): Response<MeResponse>
    @GET("v1/theme")
    suspend fun getTheme(): Response<ThemeResponse>
    @GET("v1/programs-info")
    suspend fun getProgramsInfo(): Response<MemberProgramsResponse>
    @GET("v3/member-info")
    suspend fun getMemberInfo(): Response<MemberInfoResponse>
    @GET("v1/config")
    suspend fun getConfig(): Response<ConfigResponse>
}
