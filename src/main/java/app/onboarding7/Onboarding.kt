/*
 * Pairs an onboarding status with question and routine lists that may each be null.
 */
package app.onboarding7

import com.talratix.guarda.dawn.onboarding.logic.onboarding.OnboardingStatus

data class Onboarding(
    val status: OnboardingStatus,
    val assessment: List<Question>?,
    val routines: List<Routine>?,
)
