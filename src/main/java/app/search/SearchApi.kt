/*
 * Declares a Retrofit endpoint that fetches one page of academy search results as a raw Response.
 * It takes page, page size, search key and an optional type as query parameters.
 */
package app.search

import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("v3/academy/search")
    @LanguageParameter
    suspend fun search(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("search_key") searchKey: String,
        @Query("type") type: String?
    ): Response<SearchResultsResponse>
}
