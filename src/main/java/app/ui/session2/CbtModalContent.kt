/*
 * Shows a bottom sheet that tapping outside cannot close; its visibility comes from the modal
 * state, and any dismiss request runs the same callback as the button.
 */
package app.ui.session2

import androidx.compose.runtime.Composable
import modal.ModalComponentState
import app.dialog.BottomSheet

@Composable
fun showGotItModal(
    modalComponentState: ModalComponentState,
    index: Int,
    onGotItButtonClick: () -> Unit
) {
    BottomSheet(
        visible = modalComponentState.visible.value as Boolean,
        dismissOnClickOutside = false,
        onDismissRequest = onGotItButtonClick,
        content = { SheetLambda(index = index, onGotItButtonClick = onGotItButtonClick) }
    )
}
