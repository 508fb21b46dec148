/*
 * Retrofit API with one suspending GET that fetches the member app configuration, wrapped in
 * Response.
 */
package app.member

import retrofit2.Response
import retrofit2.http.GET
import login.config.MemberAppConfigResponse

/**
 * Member app configuration API
 */
interface MemberAppConfigApi {

    @GET("v1/member-app/config")
    suspend fun getMemberAppConfig(
    ): Response<MemberAppConfigResponse>
}
