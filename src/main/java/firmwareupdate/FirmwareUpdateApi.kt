/*
 * Declares the Retrofit endpoints for firmware updates: checking a pod for a new version,
 * confirming whether it was installed, and downloading the file.
 */
package firmwareupdate

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FirmwareUpdateApi {

    @GET("v1/updates/bloom/firmware")
    suspend fun checkFirmwareUpdate(
        @Query("pod_serial_number") serialNumber: String,
        @Query("version") firmwareVersion: String,
        @Query("env") env: String,
    ) : Response<CheckFirmwareUpdateResponse>

    @POST("v1/updates/bloom/firmware/confirm")
    suspend fun confirmFirmwareUpdate(@Body confirmFirmwareUpdateRequestBody: ConfirmFirmwareUpdateRequestBody) : Response<Unit>

    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
