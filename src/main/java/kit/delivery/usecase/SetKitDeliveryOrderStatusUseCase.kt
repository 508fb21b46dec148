package kit.delivery.usecase

import app.ext.toEmptyResult
import app.result.Result2
import app.sessiondata.SessionDataRequest
import app.synovan.SetBelreVelOrderStatusRequestBody
import app.synovan.SetBelreVelOrderStatusRequestContinuation

/**
 * Sets the status of the kit order [orderId] (PUT v1/order/{order_id}); [request] holds the kit
 * delivery service.
 */
class SetKitDeliveryOrderStatusUseCase(private val request: SessionDataRequest) {

    suspend operator fun invoke(orderId: Int, status: String): Result2<Unit> =
        request.apiCall {
            SetBelreVelOrderStatusRequestContinuation(request, orderId, SetBelreVelOrderStatusRequestBody(status))()
        }.toEmptyResult()
}
