/*
 * Declares Retrofit suspend endpoints for rescheduling an appointment, each keyed by the
 * appointment UUID in the path. They fetch reschedule information, list therapists for a chosen
 * start, and post the new booking. Each returns a Retrofit Response, so non-2xx status codes
 * arrive as a response to inspect rather than as an exception.
 */
package reschedule

import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RescheduleApi {
    @GET("v1/appointments/{appointment_uuid}/reschedule")
    suspend fun getRescheduleInformation(
        @Path("appointment_uuid") appointmentUuid: String,
        @Query("keepPT") keepPt: Boolean,
        @Query("tz") timezone: String
    ): Response<RescheduleInformationResponse>

    @GET("v1/appointments/{appointment_uuid}/reschedule/therapists")
    @LanguageParameter
    suspend fun getRescheduleTherapists(
        @Path("appointment_uuid") appointmentUuid: String,
        @Query("start") start: String
    ): Response<GetRescheduleTherapistsResponse>

    @POST("v1/appointments/{appointment_uuid}/reschedule")
    suspend fun rescheduleAppointment(
        @Path("appointment_uuid") appointmentUuid: String,
        @Body rescheduleInformationRequestBody: RescheduleInformationRequestBody
    ): Response<Any>
}
