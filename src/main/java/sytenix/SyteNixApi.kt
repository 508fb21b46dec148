/*
 * Retrofit suspend GET endpoint that returns the weekly progress report wrapped in a Response.
 */
package sytenix

import retrofit2.Response
import retrofit2.http.GET
import requestparams.LanguageParameter

interface SyteNixApi {
    @GET("v1/weekly_progress_report")
    @LanguageParameter
    suspend fun getSyteNix(): Response<SyteNixResponse>
}
