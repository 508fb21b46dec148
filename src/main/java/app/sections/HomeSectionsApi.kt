/*
 * Declares the Retrofit GET call for v5/homepage, which takes the section filter as one query
 * string and returns the raw Response.
 */
package app.sections

import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeSectionsApi {

  @LanguageParameter
  @UtcOffsetParameter
  @GET("v5/homepage")
  suspend fun fetchHomeSections(
    @Query("sections") sections: String,
  ): Response<HomeSectionsResponse>
}
