package com.talratix.guarda.onboarding.ui

/**
 * The page list the onboarding view model is stepping through.
 */
enum class OnboardingSection {
    BEFORE_WORKOUT,
    AFTER_WORKOUT
}
