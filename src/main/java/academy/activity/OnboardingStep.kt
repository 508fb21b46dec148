/*
 * Holds one onboarding screen's content; the text button label defaults to "Skip".
 */
package academy.activity

data class OnboardingStep(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val riveUrl: String?,
    val primaryButtonText: String,
    val textButtonText: String = "Skip",
)
