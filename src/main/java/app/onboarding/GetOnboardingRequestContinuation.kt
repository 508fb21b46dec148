/*
 * Suspends on getOnboarding after casting the source's endpoint to OnboardingApi; any other
 * endpoint type throws ClassCastException.
 */
package app.onboarding

import app.onboarding5.OnboardingApi

class GetOnboardingRequestContinuation(
    val source: ServiceCodeSource
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return (source.endpoint as OnboardingApi).getOnboarding()
    }
}
