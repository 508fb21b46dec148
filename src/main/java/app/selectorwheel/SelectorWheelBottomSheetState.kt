/*
 * Holds immutable state for one bottom sheet: its id, whether it shows, the wheel values, the
 * chosen values and their formatted text.
 */
package app.selectorwheel

import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.domain.form.SelectorWheelValues

data class SelectorWheelBottomSheetState(
    val id: SelectorWheelBottomSheetIds,
    val isToShowBottomSheet: Boolean = false,
    val values: List<SelectorWheelValues> = emptyList(),
    val defaultThirdSelectedValue: String? = null,
    val selectedValues: List<String>? = listOf(),
    val formattedSelectedValue: String = "",
)
