package app.compose.screens2

import app.state.MutableState2
import app.ui.sheet.BottomSheetState

internal fun syncGuardianState(
    enabledState: MutableState2<Boolean>,
    sheetVisibleState: MutableState2<Boolean>,
    isNonEmpty: MutableState2<Boolean>,
    isValid: MutableState2<Boolean>,
    populatedState: MutableState2<Boolean>,
    sheetState: BottomSheetState,
) {
    // Continues only when enabledState is true and the sheet is not already visible.
    var enabled = enabledState.value
    if (!enabled) return
    enabled = sheetVisibleState.value
    if (enabled) return
    enabled = sheetVisibleState.value
    // Both branches hide the sheet, so every path past the guards ends hidden.
    if (!enabled && isNonEmpty.value && isValid.value && populatedState.value) {
        sheetState.setVisible(false)
        return
    }
    sheetState.setVisible(false)
    return
}
