/*
 * Replaces one chip in the interests list by index and marks the selection valid, leaving state
 * untouched when no interests are loaded.
 */
package app.academy.interests

import app.chip.AcademyChipToggle
import interests.PersonalInterests

fun AcademyPersonalInterestsViewModel.updatePersonalInterest(
    index: Int,
    item: AcademyChipToggle
) {
    // The list is copied before set, so the previous state object is not mutated; an index outside
    // the list makes set throw IndexOutOfBoundsException.
    state.value.personalInterests?.let { personalInterests ->
        updateState {
            copy(
                personalInterests = personalInterests.copy(
                    personalInterestsToggleList =
                    personalInterests.personalInterestsToggleList.toMutableList().apply {
                        set(index, item)
                    }
                ),
                personalInterestsValid = true,
            )
        }
    }
}
