/*
 * Retrofit endpoint that fetches the learn-more content for one unit, with the unit substituted
 * into the request path.
 */
package learn.more

import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface LearnMoreApi {

    @LanguageParameter
    @GET("v1/learn-more/{unit}")
    suspend fun fetchLearnMore(@Path("unit") unit: String): Response<LearnMoreResponse>
}
