/*
 * Holds one bottom sheet's id, its visibility flag, the current selection and the options it
 * offers.
 */
package editprofile

import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import app.model3.Option

data class BottomSheetState(
    val id: BottomSheetIds,
    val isToShowBottomSheet: Boolean = false,
    val selectedValue: Option? = null,
    val values: List<Option> = emptyList()
)
