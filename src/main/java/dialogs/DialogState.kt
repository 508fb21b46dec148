package dialogs

import androidx.compose.runtime.mutableStateOf

/**
 * Whether one of the home screen's dialogs is shown. The view model opens and closes it with
 * setVisible; the screen draws the dialog while visible holds true.
 */
class DialogState {
    val visible = mutableStateOf(false)

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }
}
