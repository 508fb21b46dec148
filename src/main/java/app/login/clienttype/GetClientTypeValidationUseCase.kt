package app.login.clienttype

import app.ext.toResult
import retrofit2.Response
import sytenix.ServiceCodeProvider

public class GetClientTypeValidationUseCase(
    private val apiClient: ServiceCodeProvider
) {

    /**
     * Runs the request through apiCall, then converts its outcome with toResult. The request
     * class is shared by several APIs, so the response is typed Any and callers cast its data.
     */
    public suspend fun fetchClientType(email: String) =
        apiClient.apiCall { (apiClient.apiService as ClientTypeApi).getClientType(email) as Response<Any> }.toResult()
}
