/*
 * Declares the Retrofit calls for enrollment: checking a client's eligibility for a program type,
 * creating an enrollment for a client, then fetching and submitting registration data keyed by a
 * uuid path value. Each call is a suspend function returning Retrofit's Response, so callers read
 * the HTTP status and body themselves instead of getting an exception on error codes.
 */
package app.enrollment.api2

import app.signup.EligibilityResponse
import app.enrollment.EnrollmentRequestBody
import app.enrollment.EnrollmentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import requestparams.LanguageParameter
import app.registration.model.RegistrationRequestBody
import app.registration.model.RegistrationResponse
import app.signup.registration.RegistrationConfigsResponse
import retrofit2.Response

internal interface EnrollmentApi {

    @GET("v1/enrollment/{uuid}/registration")
    @LanguageParameter(parameter = "lang")
    suspend fun getRegistration(
        @Path("uuid") uuid: String
    ): Response<RegistrationConfigsResponse>

    @POST("v2/client/{clientId}/enrollment")
    suspend fun createEnrollment(
        @Path("clientId") clientId: String,
        @Body enrollmentRequestBody: EnrollmentRequestBody
    ): Response<EnrollmentResponse>

    @POST("v1/enrollment/{uuid}/registration")
    suspend fun submitRegistration(
        @Path("uuid") uuid: String,
        @Body registrationRequestBody: RegistrationRequestBody
    ): Response<RegistrationResponse>

    /**
     * programType goes out as the program_type query parameter alongside the clientId path
     * segment.
     */
    @GET("v1/client/{clientId}/eligibility")
    @LanguageParameter(parameter = "lang")
    suspend fun getEligibility(
        @Path("clientId") clientId: String,
        @Query("program_type") programType: String
    ): Response<EligibilityResponse>
}
