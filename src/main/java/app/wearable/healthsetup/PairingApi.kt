/*
 * Retrofit endpoints for device pairing: POST sends a PairDeviceBody, while PUT on the same path,
 * with no body, unpairs.
 */
package app.wearable.healthsetup

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import DF.PairDeviceBody

interface PairingApi {
    @POST("v1/pair-device")
    suspend fun pairDevice(
        @Body body: PairDeviceBody,
    ): Response<Unit>

    @PUT("v1/pair-device")
    suspend fun unpairDevice(): Response<Unit>
}
