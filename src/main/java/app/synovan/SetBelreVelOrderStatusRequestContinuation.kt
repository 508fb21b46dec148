package app.synovan

import app.sessiondata.ServiceCodeSelector
import retrofit2.Response

class SetBelreVelOrderStatusRequestContinuation(
    private val apiProvider: ServiceCodeSelector,
    private val orderId: Int,
    private val body: SetBelreVelOrderStatusRequestBody,
    ) {

    suspend operator fun invoke(): Response<Unit> {
        // The cast throws ClassCastException if the selector's current service is not a
        // BelreVelService.
        return (apiProvider.service as BelreVelService)
            .setBelreVelOrderStatus(orderId = orderId, setBelreVelOrderStatusRequestBody = body)
    }
}
