/*
 * Holds a modal's type and a Compose visibility flag; updateVisibility sets the flag, then reports
 * the change to onShow or onDismiss with the current type.
 */
package modal

import androidx.compose.runtime.mutableStateOf
import com.talratix.guarda.common.ui.utils.dialog.ModalComponentType

data class ModalComponentState(
    val modalComponentType: ModalComponentType? = null,
    val onShow: (ModalComponentType) -> Unit = {},
    val onDismiss: (ModalComponentType) -> Unit = {},
) {
    val visible = mutableStateOf(false)

    // The copy keeps both callbacks but starts hidden, because visible is not a constructor
    // property and gets a new state.
    fun copyWithType(type: ModalComponentType?) = ModalComponentState(
        modalComponentType = type,
        onShow = onShow,
        onDismiss = onDismiss
    )

    fun updateVisibility(isVisible: Boolean) {
        visible.value = isVisible
        // With no type set only the flag changes, and neither callback runs.
        modalComponentType?.let { type ->
            if (isVisible) onShow(type) else onDismiss(type)
        }
    }
}
