package app.referral

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.bottomsheet.DefaultBottomSheet
import app.ui.button.OutlinedTextButton
import referral.program2.ReferralProgramActionUI

/**
 * The referral program's invitation: its title, description and one button per referral action (a button whose
 * action is being sent is disabled). [onShown] runs when the sheet opens, [onClosed] when it is dismissed; with [onLater], its
 * "later" option (disabled while an action is sent).
 */
@Composable
fun ReferralProgramBottomSheet(
    isVisible: Boolean,
    title: String,
    description: String,
    actions: List<ReferralProgramActionUI>,
    onActionClick: (ReferralProgramActionUI) -> Unit,
    onClosed: () -> Unit,
    onShown: () -> Unit,
    onLater: (() -> Unit)? = null
) {
    if (isVisible) LaunchedEffect(Unit) { onShown() }
    DefaultBottomSheet(isVisible = isVisible, onDismiss = onClosed) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(title)
            Text(description)
            actions.forEach { action ->
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = action.action.label ?: "",
                    enabled = !action.isSubmitting,
                    onClick = { onActionClick(action) }
                )
            }
            if (onLater != null) {
                TextButton(modifier = Modifier.fillMaxWidth(), enabled = actions.none { it.isSubmitting }, onClick = onLater) {
                    Text(stringResource(R.string.referral_action_sheet_continue_label))
                }
            }
        }
    }
}
