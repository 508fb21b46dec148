/*
 * Retrofit endpoint that fetches the call screen, putting the appointment uuid into the path.
 */
package app.appointment.call

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CallScreenApi {
    @GET("v1/screens/call/{appointment_uuid}")
    suspend fun fetchCallScreen(
        @Path(
            "appointment_uuid"
        ) uuid: String
    ): Response<CallInformationResponse>
}
