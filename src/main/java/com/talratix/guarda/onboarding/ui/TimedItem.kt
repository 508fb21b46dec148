package com.talratix.guarda.onboarding.ui

/**
 * An item of an onboarding page that becomes active at a point of the page's playback
 * ([OnboardingViewModel.updateActiveItem]).
 */
interface TimedItem {
    val timing: Timing

    /** [start]: where the item begins, in ms from the start of the playback. */
    class Timing(val start: Int)
}
