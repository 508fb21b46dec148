package app.onboarding8

import app.authentication.otp.ServiceCodeRequest

internal suspend fun precisionCareOnboardingCoroutine(
    request: ServiceCodeRequest
): Any? {
    // Throws ClassCastException when api is not an OnboardingService.
    val endpoint: OnboardingService = request.api as OnboardingService

    return endpoint.fetchPrecisionCareOnboarding()
}
