package app.factory

import app.clientselection.Client
import app.clientselection.ClientListRequestLambda
import app.clientselection.ClientListResponse
import app.clientselection.ClientServiceCodeRequest
import app.ext.toResult
import app.result.Result2
import retrofit2.Response

/**
 * The client (employer) list of the sign-up's client selection (GET v1/company-list): one group a
 * region, titled with the region's description, each client tagged with its region.
 */
class ClientListRepository(private val apiClient: ClientServiceCodeRequest) {

    /** [show] picks another list (the client selection asks for "test"); null asks for the default one. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getClientList(show: String?): Result2<List<Pair<String, List<Client>>>> =
        when (val result = apiClient.apiCall { ClientListRequestLambda(apiClient, show.orEmpty())() as Response<Any> }.toResult()) {
            is Result2.Success -> Result2.Success((result.data as List<ClientListResponse>).map { group ->
                group.regionDescription to group.clients.map { Client(it.name, group.region, it.url, it.id) }
            })
            is Result2.ErrorResult -> result
            Result2.Loading -> Result2.Loading
        }
}
