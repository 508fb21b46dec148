/*
 * Fetches onboarding content for an optional A/B test value by casting the injected holder's api
 * to OnboardingService; the cast throws ClassCastException if it is another type.
 */
package app.onboarding8

import app.authentication.otp.ServiceCodeRequest
import javax.inject.Inject
import retrofit2.Response

class MoveOnboardingRequest @Inject constructor(
    @MoveServiceCodeRequest private val serviceHolder: ServiceCodeRequest,
) {
    suspend operator fun invoke(abTest: String?): Response<OnboardingResponse>
        = (serviceHolder.api as OnboardingService).fetchOnboarding(abTest)
}
