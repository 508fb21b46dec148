/*
 * Retrofit GET of v1/company-list with a show query, yielding region entries.
 */
package app.clientselection

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClientSelectionApiService {
    @GET("v1/company-list")
    suspend fun getClientList(@Query("show") showQuery: String): Response<List<ClientListResponse>>
}
