package com.talratix.guarda.onboarding.ui

/**
 * Private to this file, so nothing outside it can refer to these two values.
 */
private enum class OnboardingSection {
    BEFORE_WORKOUT,
    AFTER_WORKOUT
}
