package app.enrollment.api2

import app.signup.EligibilityResponse
import app.enrollment.EnrollmentRequestBody
import app.enrollment.EnrollmentResponse
import retrofit2.http.Body
import retrofit2.http.GET as GetRequest
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query as QueryParam
import requestparams.LanguageParameter
import app.registration.model.RegistrationRequestBody
import app.registration.model.RegistrationResponse
import app.signup.registration.RegistrationConfigsResponse
import retrofit2.Response as ApiResponse

internal interface EnrollmentApi {

    /**
     * The GET and POST registration calls share this path. The GET also sends the language as the
     * lang query parameter.
     */
    @GetRequest("v1/enrollment/{uuid}/registration")
    @LanguageParameter(parameter = "lang")
    suspend fun getRegistration(
        @Path("uuid") uuid: String
    ): ApiResponse<RegistrationConfigsResponse>

    /**
     * This is the only v2 endpoint, and it is keyed by clientId rather than an enrollment uuid.
     */
    @POST("v2/client/{clientId}/enrollment")
    suspend fun createEnrollment(
        @Path("clientId") clientId: String,
        @Body enrollmentRequestBody: EnrollmentRequestBody
    ): ApiResponse<EnrollmentResponse>

    @POST("v1/enrollment/{uuid}/registration")
    suspend fun submitRegistration(
        @Path("uuid") uuid: String,
        @Body registrationRequestBody: RegistrationRequestBody
    ): ApiResponse<RegistrationResponse>

    /**
     * programType is sent as the program_type query parameter, alongside lang.
     */
    @GetRequest("v1/client/{clientId}/eligibility")
    @LanguageParameter(parameter = "lang")
    suspend fun getEligibility(
        @Path("clientId") clientId: String,
        @QueryParam("program_type") programType: String
    ): ApiResponse<EligibilityResponse>
}
