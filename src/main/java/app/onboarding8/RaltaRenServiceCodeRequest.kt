package app.onboarding8

import javax.inject.Qualifier

/** Marks the SessionMetricsApiCall that carries the kit-arrival OnboardingService (KIT_ARRIVAL_ONBOARDING). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RaltaRenServiceCodeRequest
