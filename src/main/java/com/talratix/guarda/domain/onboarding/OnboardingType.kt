/*
 * Four onboarding kinds; unlike nearby enums, this one carries no strings or serialization
 * annotations.
 */
package com.talratix.guarda.domain.onboarding

enum class OnboardingType { NONE, MOVE_INTRO, WEARABLE, PRECISION_OF_CARE }
