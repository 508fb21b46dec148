/*
 * Retrofit endpoint that POSTs an UpdateDeviceTokenRequestBody to v2/device and returns the raw
 * Response with an untyped body.
 */
package app.device.api

import app.login.devicetoken.UpdateDeviceTokenRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceTokenApi {

    @POST("v2/device")
    suspend fun updateDeviceToken(
        @Body updateDeviceTokenRequestBody: UpdateDeviceTokenRequestBody,
    ): Response<Any>
}
