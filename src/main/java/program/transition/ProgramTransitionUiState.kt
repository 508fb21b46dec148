/*
 * Holds the program transition screen state and derives from the loaded transition which step
 * indices to show.
 */
package program.transition

import uistate.UiState
import app.programs.ProgramTransition

internal data class ProgramTransitionUiState(
    val title: Int = 2131968008,
    val physicalTherapistPictureUrl: String = "",
    val programTransition: ProgramTransition? = null,
    val isLoading: Boolean = true,
    val isAnimationEnding: Boolean = false,
    val hasError: Boolean = false,
    val activeTimeRes: Int = 0,
    val screenIndex: Int = 0,
    val isVisionAiExperienceEnabled: Boolean = false
) : UiState() {
    /**
     * Steps 0, 1, 2 and 4 always appear; optional steps are appended in the order 3, 5, 6, 7, so
     * the list is not sorted. For example, stars plus on-call gives [0, 1, 2, 4, 3, 6].
     */
    fun getStepIndices(): List<Int> = mutableListOf(
        0, 1, 2, 4
    ).apply {
        // The stars step is skipped in the Vision AI experience
        if (!isVisionAiExperienceEnabled) {
            // Either a star count or a score percentage is enough, and step 3 is added only once.
            if (programTransition?.starsEarned?.numberOfStars != null) {
                add(3)
            } else if (programTransition?.starsEarned?.scorePercentage != null) {
                add(3)
            }
        }
        // A null transition or an empty badge list skips step 5.
        if (!programTransition?.badgesEarned?.badges.isNullOrEmpty()) {
            add(5)
        }
        if (programTransition?.onCall != null) {
            add(6)
        }
        if (programTransition?.kitReturn != null) {
            add(7)
        }
    }.toList()
}
