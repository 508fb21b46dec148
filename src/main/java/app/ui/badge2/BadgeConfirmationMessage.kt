/*
 * Shows a badge's confirmation in DefaultBottomSheet: nothing when no badge is given, otherwise an
 * icon, a title, the badge's description and an OK button. The sheet's visibility comes from the
 * modal state.
 */
package app.ui.badge2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badges3.Badge
import app.ui.bottomsheet.DefaultBottomSheet
import app.ui.button.PrimaryButton
import com.talratix.guarda.R
import modal.ModalComponentState

object BadgeComposables {
    /**
     * The details of [badge] while [state] is visible: its picture, [title] and description; the button calls
     * [onClick], a dismiss [onClose]. With no badge nothing shows.
     */
    @Composable
    fun ConfirmationMessage(
        modifier: Modifier?,
        state: ModalComponentState,
        iconRes: Int,
        title: String,
        badge: Badge?,
        onClick: () -> Unit,
        onClose: () -> Unit,
    ) {
        // Checked before the sheet is composed, so a null badge hides it even while the state is
        // visible.
        if (badge == null) return
        DefaultBottomSheet(isVisible = state.visible.value, onDismiss = onClose) {
            // A null modifier falls back to a plain one.
            Column(
                (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The picture comes from iconRes, not from the badge, and has no content
                // description.
                Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(96.dp))
                Text(title)
                badge.description?.let { Text(it) }
                // Tapping runs only onClick; onClose runs only when the sheet is dismissed.
                PrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.okay), onClick = onClick)
            }
        }
    }
}
