/*
 * Retrofit endpoint that GETs v1/get-started/{unit}, placing the unit in the path and returning
 * the raw Response so callers can inspect its status.
 */
package program.response

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import requestparams.LanguageParameter

interface ProgramApi {
    @LanguageParameter
    @GET("v1/get-started/{unit}")
    suspend fun fetchGetStarted(
        @Path("unit") unit: String,
    ): Response<MemberProgramResponse>
}
