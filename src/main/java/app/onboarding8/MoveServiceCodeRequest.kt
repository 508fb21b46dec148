package app.onboarding8

import javax.inject.Qualifier

/** Marks the ServiceCodeRequest that carries the Move OnboardingService (MOVE_ONBOARDING). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MoveServiceCodeRequest
