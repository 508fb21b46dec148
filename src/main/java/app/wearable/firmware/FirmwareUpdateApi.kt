/*
 * Declares the Retrofit endpoints that check, download and confirm m-band firmware updates. Each
 * returns a Response, so an HTTP error status comes back as a value rather than as an exception.
 */
package app.wearable.firmware

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody

interface FirmwareUpdateApi {
    @GET("v1/updates/m-band/firmware")
    suspend fun getFirmwareUpdate(
        @Query("component_serial_number") serialNumber: String,
        @Query("version") firmwareVersion: String,
        @Query("env") env: String,
    ): Response<MBandCheckFirmwareUpdateResponse>

    @Streaming
    @GET
    suspend fun downloadFirmware(@Url fileUrl: String): Response<ResponseBody>

    @POST("v1/updates/m-band/firmware/confirm")
    suspend fun confirmFirmwareUpdate(@Body mBandConfirmFirmwareUpdateRequestBody: MBandConfirmFirmwareUpdateRequestBody): Response<Unit>
}
