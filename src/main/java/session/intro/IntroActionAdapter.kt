/*
 * Wraps a receiver and an index into a no-argument function. Calling it casts the receiver to the
 * type that belongs to that index and calls one method on it. A receiver of the wrong type throws
 * ClassCastException.
 */
package session.intro

import academy.search.ui.AcademySearchViewModel
import app.alsarel.ProgramEndViewModel
import app.onboarding3.OnboardingViewModel
import app.progress.UnplannedActivityViewModel
import app.solbelia.SolbeLiaViewModel
import app.screens.BackNavigationViewModel
import app.stories.StoriesScreenState
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel

/**
 * No-argument action that calls the method selected by [index] on [receiver].
 */
class IntroActionAdapter(private val receiver: Any, private val index: Int) : () -> Unit {
    /**
     * For example, index 0 on an EvveVioViewModel dismisses its connection error sheet. Any index
     * outside 0 to 7, such as 8 or -1, falls to the ProgramEndViewModel case.
     */
    override fun invoke(): Unit = when (index) {
        0 -> (receiver as EvveVioViewModel).onDismissConnectionErrorBottomSheet()
        1 -> (receiver as BackNavigationViewModel).onBackClick()
        2 -> (receiver as StoriesScreenState).dismissError()
        3 -> (receiver as OnboardingViewModel).onTextButtonClick()
        4 -> (receiver as UnplannedActivityViewModel).onHold()
        5 -> (receiver as SolbeLiaViewModel).navigateWithState()
        6 -> (receiver as AcademySearchViewModel).clearFeedback()
        7 -> (receiver as ProgramTransitionViewModel).navigatePreviousPage()
        else -> (receiver as ProgramEndViewModel).onHideToast()
    }
}
