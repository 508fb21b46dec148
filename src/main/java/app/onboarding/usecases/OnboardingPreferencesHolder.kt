package app.onboarding.usecases

import app.chipper2.EventLogger
import app.preferences2.OnboardingPreferences

/**
 * Keeps the onboarding preferences privately; the logger is created only on first access.
 */
class OnboardingPreferencesHolder(
    private val appOnboardingPreferences: OnboardingPreferences
) {
    private val logger by lazy { EventLogger() }
}
