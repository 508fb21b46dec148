/*
 * Immutable bottom-sheet snapshot: its id, visibility flag, selected option (null when none) and
 * the options offered.
 */
package demographics

import app.enrollment6.EnrollmentOptionItem
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds

public data class BottomSheetState(
    public val id: BottomSheetIds,
    public val isToShowBottomSheet: Boolean,
    public val selectedValue: EnrollmentOptionItem?,
    public val values: List<EnrollmentOptionItem>,
)
