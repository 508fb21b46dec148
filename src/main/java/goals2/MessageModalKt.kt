/*
 * Shows a bottom sheet whose text depends on the message. A null or blank message gets a fixed
 * label, and any other message is passed as the only format argument. The sheet's visibility comes
 * from ModalComponentState, and closing it sets visibility to false.
 */
package goals2

import androidx.compose.runtime.Composable
import app.dialog.BottomSheet
import app.ui.provider.ChannelUiProviders
import app.ui.resources.ScreenHelper
import modal.ModalComponentState

@Composable
fun MessageModal(
    modalComponentState: ModalComponentState,
    message: String?
) {
    BottomSheet(
        visible = modalComponentState.visible.getValue(),
        onDismiss = { modalComponentState.updateVisibility(false) },
        content = ComposableContentLambda(
            if (message == null || message.isBlank()) {
                ChannelUiProviders.formatLabel(
                    2131953298,
                )
            } else ScreenHelper.formatString(
                2131953299,
                arrayOf<Any>(
                    message
                )
            ),
            { modalComponentState.updateVisibility(false) }
        )
    )
}
