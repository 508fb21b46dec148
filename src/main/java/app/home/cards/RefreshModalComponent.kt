/*
 * Shows a bottom sheet whose visibility comes from the shared modalComponentState.visible value;
 * dismissing it writes false back to that value.
 */
package app.home.cards

import androidx.compose.runtime.Composable
import app.dialog.BottomSheet
import modal.ModalComponentState

@Composable
fun showRefreshModal(
    modalComponentState: ModalComponentState,
    onRefreshClick: () -> Unit,
) {
    val onDismiss = { modalComponentState.visible.value = false }
    BottomSheet(
        onDismiss = onDismiss,
        isVisible = modalComponentState.visible.value,
    ) {
        // The sheet is hidden first, then onRefreshClick runs.
        RefreshContentComponent(
            onOpenPreviousClick = {
                onDismiss()
                onRefreshClick()
            }
        )
    }

}
