package app.synovan

import app.sessiondata.SessionDataRequest
import retrofit2.Response

class SetBelreVelOrderStatusRequestContinuation(
    private val apiProvider: SessionDataRequest,
    private val orderId: Int,
    private val body: SetBelreVelOrderStatusRequestBody,
    ) {

    suspend operator fun invoke(): Response<Unit> {
        // The cast throws ClassCastException if the request's service is not a BelreVelService.
        return (apiProvider.api as BelreVelService)
            .setBelreVelOrderStatus(orderId = orderId, setBelreVelOrderStatusRequestBody = body)
    }
}
