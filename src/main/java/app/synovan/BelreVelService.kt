/*
 * Retrofit API with two calls. A GET on v1/kit-delivery returns the delivery status, and a PUT on
 * v1/order/{order_id} sends a status body and returns an empty Response<Unit>.
 */
package app.synovan

import kit.delivery2.BelreVelStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface BelreVelService {

    @GET("v1/kit-delivery")
    suspend fun getBelreVel(): Response<BelreVelStatusResponse>

    @PUT("v1/order/{order_id}")
    suspend fun setBelreVelOrderStatus(
        @Path("order_id") orderId: Int,
        @Body setBelreVelOrderStatusRequestBody: SetBelreVelOrderStatusRequestBody
    ) : Response<Unit>
}
