package app.login.clienttype

import app.ext.toResult
import sytenix.ServiceCodeProvider

public class GetClientTypeValidationUseCase(
    private val apiClient: ServiceCodeProvider<ClientTypeApi>
) {

    /**
     * Runs the request through apiCall, then converts its outcome with toResult.
     */
    public suspend fun fetchClientType(email: String) =
        apiClient.apiCall { apiClient.api.getClientType(email) }.toResult()
}
