package app.ui.components4

import androidx.compose.runtime.mutableStateOf

/**
 * Whether a sheet over a form shows; the form's answers hide it once one is given.
 */
class BottomSheetState(isVisible: Boolean = false) {
    private val visible = mutableStateOf(isVisible)

    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }
}
