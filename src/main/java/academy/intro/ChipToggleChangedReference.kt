/*
 * Implements a two-argument callback that dispatches on kind. Kind 0 replaces one interest chip in
 * AcademyIntroViewModel's ui state and enables saving, while any other kind passes both arguments
 * as strings to AvailabilityFormsViewModel.onFieldChanged.
 */
package academy.intro

import app.chip.AcademyChipToggle
import io.AvailabilityFormsViewModel

/** Bound two-argument action; [kind] selects which receiver action runs. */
class ChipToggleChangedReference(private val receiver: Any, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(i: Any?, b: Any?) {
        when (kind) {
            0 -> {
                // onChipTogglesChanged
                val index = (i as Number).toInt()
                val chipToggle = b as AcademyChipToggle
                val viewModel = receiver as AcademyIntroViewModel
                val interests = viewModel.uiState.value.interests
                // With no interests loaded the toggle is dropped and state stays unchanged; index
                // must lie within chips, otherwise the list set throws IndexOutOfBoundsException.
                if (interests != null) {
                    val chips = interests.chips.toMutableList()
                    chips[index] = chipToggle
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(interests = interests.copy(chips = chips), isSaveEnabled = true)
                }
            }
            else -> {
                (receiver as AvailabilityFormsViewModel).onFieldChanged(i as String, b as String)
            }
        }
    }
}
