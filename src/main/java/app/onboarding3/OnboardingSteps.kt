/*
 * Supplies the fixed list of three onboarding steps that the view model loads into its state.
 */
package app.onboarding3

import academy.activity.OnboardingStep

object OnboardingSteps {

    /**
     * Each step sets either a rive animation URL or an image URL and leaves the other null; the
     * last step's primary button text differs from the other two.
     */
    val steps = listOf(
        OnboardingStep(
            riveUrl = "https://cdn.example/assets/animations/ma_practice_session_success.riv",
            imageUrl = null,
            title = "Hi! I’m Phoenix.",
            description = "I'll be here during your program, guiding your sessions and helping you stay on track to reach you goals.",
            primaryButtonText = "Continue"
        ),
        OnboardingStep(
            imageUrl = "https://i1.sndcdn.com/artworks-ECfBpscAgzofi8Op-iGoyXQ-t500x500.jpg",
            riveUrl = null,
            title = "Step 2 Title",
            description = "Step 2 Description",
            primaryButtonText = "Continue"
        ),
        OnboardingStep(
            riveUrl = "https://cdn.example/assets/animations/ma_practice_session_success.riv",
            imageUrl = null,
            title = "Step 3 Title",
            description = "Step 3 Description",
            primaryButtonText = "Get Started"
        )
    )
}
