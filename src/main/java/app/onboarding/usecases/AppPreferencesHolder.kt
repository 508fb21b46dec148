package app.onboarding.usecases

import app.preferences2.OnboardingPreferences

/**
 * Hands the onboarding preferences to the onboarding view model.
 */
class AppPreferencesHolder(
    val appOnboardingPreferences: OnboardingPreferences
)
