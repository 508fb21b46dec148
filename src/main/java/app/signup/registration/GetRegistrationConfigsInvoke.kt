package app.signup.registration

import app.enrollment.api2.EnrollmentApi

/**
 * Throws ClassCastException when endpoint is not an EnrollmentApi.
 */
internal suspend operator fun ServiceCodeProvider.invoke(email: String): RegistrationConfigsResponse {
    return (endpoint as EnrollmentApi).getRegistration(email = email)
}
