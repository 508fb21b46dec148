package app.clientselection

import app.network.ApiResponse
import app.network.request.GetRequest2
import app.network.request.QueryParam

interface ClientSelectionApiService {
    /**
     * The show argument is sent as the "show" query parameter. The response wraps a list of
     * ClientListResponse.
     */
    @GetRequest2("v1/company-list")
    suspend fun getClientList(@QueryParam("show") showQuery: String): ApiResponse<List<ClientListResponse>>
}
