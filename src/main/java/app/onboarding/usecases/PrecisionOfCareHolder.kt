package app.onboarding.usecases

import app.chipper2.EventLogger
import app.preferences2.OnboardingPreferences
import app.preferences2.PrecisionOfCarePreferences

/**
 * Keeps both preference stores privately; the logger is created only on first access.
 */
class PrecisionOfCareHolder(
    private val appOnboardingPreferences: OnboardingPreferences,
    private val precisionOfCarePreferences: PrecisionOfCarePreferences
) {
    private val logger by lazy { EventLogger() }
}
