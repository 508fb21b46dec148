/*
 * Wraps ShipAddressClickableText in a LazyColumn item that shows only when a state object is given
 * and its isVisible value is true.
 */
package enrollment.shipaddress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.composables.CustomClickableTextState

// List item that shows the clickable text only while its state is visible.
internal fun ShipAddressButtonItem(
    clickableTextState: CustomClickableTextState?,
    text: String,
    onDismissDialog: (String) -> Unit,
    onDismissClick: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit {
    return {
        if (clickableTextState != null) {
            // No enter or exit transitions are passed, so the library's defaults apply instead of
            // the plain fades used by the other items.
            AnimatedVisibility(visible = clickableTextState.isVisible.value) {
                ShipAddressClickableText(clickableTextState, text, onDismissDialog, onDismissClick)
            }
        }
    }
}
