package app.onboarding8

import app.metrics3.SessionMetricsApiCall
import javax.inject.Inject
import retrofit2.Response

class RaltaRenOnboardingRequest @Inject constructor(
    @RaltaRenServiceCodeRequest private val serviceHolder: SessionMetricsApiCall,
) {
    /**
     * Throws ClassCastException if the injected target is not an OnboardingService. raltaRen is
     * sent as the "kit" query.
     */
    suspend operator fun invoke(raltaRen: String): Response<OnboardingResponse> =
        (serviceHolder.target as OnboardingService).fetchRaltaRenOnboarding(raltaRen)
}
