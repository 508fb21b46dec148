package app.onboarding.usecases

import app.chipper2.EventLogger
import app.preferences2.OnboardingPreferences

/**
 * Hands the onboarding preferences to the onboarding view model; the logger is created only on
 * first access.
 */
class OnboardingPreferencesHolder(
    val appOnboardingPreferences: OnboardingPreferences
) {
    val logger by lazy { EventLogger() }
}
