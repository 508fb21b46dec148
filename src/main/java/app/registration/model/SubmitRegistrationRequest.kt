/*
 * Adds a registration call to any ApiClient by casting its endpoints to EnrollmentApi.
 */
package app.registration.model

import app.enrollment.api2.EnrollmentApi
import app.network.ApiClient
import app.network.response.ApiResponse

suspend fun <T: Any> ApiClient<T>.submitRegistrationRequest(token: String, requestBody: RegistrationRequestBody): ApiResponse<RegistrationResponse> {
    // A client whose endpoints are not an EnrollmentApi throws ClassCastException here.
    return (endpoints as EnrollmentApi).submitRegistration(token, requestBody)
}
