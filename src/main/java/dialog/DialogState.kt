package dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Whether one dialog or sheet is shown. A view model holds it and sets it; the screen reads
 * [isVisible] and draws the dialog while it is true. It starts hidden.
 */
class DialogState {
    val isVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The same state as [isVisible]; some callers read it under this name. */
    val visible: MutableState<Boolean> get() = isVisible

    fun setVisible(visible: Boolean) {
        isVisible.value = visible
    }

    fun hide() = setVisible(false)
}
