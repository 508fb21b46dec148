/*
 * Serializable model grouping onboarding pages into before-workout and after-workout lists.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class Onboarding(
    val beforeWorkout: List<OnboardingPage>,
    val afterWorkout: List<OnboardingPage>
)
