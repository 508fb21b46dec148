/*
 * Builds the next personal info state after an option is picked in one of its bottom sheets. The
 * view model passes it to applyBottomSheetUpdate from onBottomSheetOptionSelected. The state is
 * captured when the updater is built, and each branch closes the matching sheet and stores the
 * option, null included.
 */
package editprofile

import app.model3.Option
import profile.ui.state.PersonalInfoUi
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds

class BottomSheetSelectionUpdater(
    private val id: BottomSheetIds,
    private val state: PersonalInfoUi,
    private val selectedOption: Option?
) : () -> PersonalInfoUi {
    override fun invoke(): PersonalInfoUi {
        return when (id) {
            BottomSheetIds.PRONOUN -> {
                state.copy(
                    pronounBottomSheetState = state.pronounBottomSheetState.copy(
                        isToShowBottomSheet = false,
                        selectedValue = selectedOption
                    )
                )
            }

            BottomSheetIds.RACE -> {
                state.copy(
                    raceBottomSheetState = state.raceBottomSheetState.copy(
                        isToShowBottomSheet = false,
                        selectedValue = selectedOption
                    )
                )
            }

            BottomSheetIds.EDUCATION_LEVEL -> {
                state.copy(
                    educationLevelBottomSheetState = state.educationLevelBottomSheetState.copy(
                        isToShowBottomSheet = false,
                        selectedValue = selectedOption
                    )
                )
            }

            BottomSheetIds.EMPLOYMENT_STATUS -> {
                val employmentStatusBottomSheetState = state.employmentStatusBottomSheetState.copy(
                    isToShowBottomSheet = false,
                    selectedValue = selectedOption
                )
                // Only the labels "part_time" and "full_time" show the countries list. Any other
                // label, or a null option, hides it, so "full_time" gives true and a missing
                // option gives false.
                val shouldShowCountriesList = when (selectedOption?.label) {
                    "part_time", "full_time" -> {
                        true
                    }

                    else -> false
                }
                // Both fields go in one copy, so the countries list flag and the employment sheet
                // change together.
                state.copy(
                    isCountriesListBottomSheetVisible = shouldShowCountriesList,
                    employmentStatusBottomSheetState = employmentStatusBottomSheetState
                )
            }
        }
    }
}
