package academy.intro

/** What the intro's interests page hands its view model, with the chip's new selection beside it. */
sealed interface OnboardingAction {
    /** The chip at [index] of the member's interests was tapped. */
    data class InterestToggled(val index: Int) : OnboardingAction
}
