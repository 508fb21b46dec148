package app.faq2

import app.onboarding5.OnboardingApi
import repository.OnboardingRepository

/**
 * Throws ClassCastException if target is not an OnboardingApi.
 */
suspend fun OnboardingRepository.getFaqsInvoke(): Any? {
    return (target as OnboardingApi).getFaqs()
}
