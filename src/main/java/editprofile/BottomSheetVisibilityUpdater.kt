/*
 * Returns a new PersonalInfoUi in which only the isToShowBottomSheet flag of the sheet chosen by
 * id is changed; the state passed in is copied and left untouched.
 */
package editprofile

import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import profile.ui.state.PersonalInfoUi

/**
 * Shows or hides the bottom sheet of [id], leaving its options and selection as they are.
 */
class BottomSheetVisibilityUpdater(
    private val id: BottomSheetIds,
    private val state: PersonalInfoUi,
    private val isVisible: Boolean
) : () -> PersonalInfoUi {
    /**
     * The when covers all four BottomSheetIds, so adding an id will not compile until it gets a
     * branch here.
     */
    override fun invoke(): PersonalInfoUi = when (id) {
        BottomSheetIds.PRONOUN -> state.copy(pronounBottomSheetState = state.pronounBottomSheetState.copy(isToShowBottomSheet = isVisible))
        BottomSheetIds.RACE -> state.copy(raceBottomSheetState = state.raceBottomSheetState.copy(isToShowBottomSheet = isVisible))
        BottomSheetIds.EDUCATION_LEVEL ->
            state.copy(educationLevelBottomSheetState = state.educationLevelBottomSheetState.copy(isToShowBottomSheet = isVisible))
        BottomSheetIds.EMPLOYMENT_STATUS ->
            state.copy(employmentStatusBottomSheetState = state.employmentStatusBottomSheetState.copy(isToShowBottomSheet = isVisible))
    }
}
