package app.onboarding.usecases

import app.preferences2.OnboardingPreferences

/**
 * Keeps the onboarding preferences as a private property; declares no members.
 */
class AppPreferencesHolder(
    private val appOnboardingPreferences: OnboardingPreferences
)
