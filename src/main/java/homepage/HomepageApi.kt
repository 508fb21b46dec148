/*
 * Retrofit endpoint that fetches the v5 homepage sections named in the query string, tagged with
 * annotations for language and UTC offset.
 */
package homepage

import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import homesections.MoveHomeSectionsResponse

internal interface HomepageApi {
    @GET("v5/homepage")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getHomepage(
        @Query("sections")
        sections: String,
    ): Response<MoveHomeSectionsResponse>
}
