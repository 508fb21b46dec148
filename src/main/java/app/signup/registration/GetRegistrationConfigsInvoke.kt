/*
 * Lets a ServiceCodeProvider be called with an email; its endpoint must be an EnrollmentApi.
 */
package app.signup.registration

import retrofit2.Response
import app.enrollment.api2.EnrollmentApi

internal suspend operator fun ServiceCodeProvider.invoke(email: String): Response<RegistrationConfigsResponse> {
    return (endpoint as EnrollmentApi).getRegistration(uuid = email)
}
