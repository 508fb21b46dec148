package editprofile

import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import profile.ui.state.PersonalInfoUi

/**
 * The personal info with the height or weight wheel shown or hidden (the decompiled
 * SelectorWheelStateUpdater.java holds the same body under R8's names).
 */
class SelectorWheelVisibilityUpdater(
    private val id: SelectorWheelBottomSheetIds,
    private val state: PersonalInfoUi,
    private val isVisible: Boolean
) : () -> PersonalInfoUi {
    override fun invoke(): PersonalInfoUi = when (id) {
        SelectorWheelBottomSheetIds.HEIGHT -> state.copy(heightBottomSheetState = state.heightBottomSheetState.copy(isToShowBottomSheet = isVisible))
        SelectorWheelBottomSheetIds.WEIGHT -> state.copy(weightBottomSheetState = state.weightBottomSheetState.copy(isToShowBottomSheet = isVisible))
    }
}
