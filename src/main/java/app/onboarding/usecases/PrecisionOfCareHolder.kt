package app.onboarding.usecases

import app.chipper2.EventLogger
import app.preferences2.OnboardingPreferences
import app.preferences2.PrecisionOfCarePreferences

/**
 * Hands both preference stores to the onboarding view model; the logger is created only on first
 * access.
 */
class PrecisionOfCareHolder(
    val appOnboardingPreferences: OnboardingPreferences,
    val precisionOfCarePreferences: PrecisionOfCarePreferences
) {
    val logger by lazy { EventLogger() }
}
