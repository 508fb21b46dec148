/*
 * Shows a confirmation alert built from fixed string, icon and size resources. The confirm button
 * forwards to onConfirmClick and dismissal forwards to onCancelClick. The dialog argument changes
 * nothing on screen and serves only as a key for the remembered callbacks.
 */
package app.home.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.dialogs.DialogType
import app.home.dimens.SessionPerformanceDimens
import app.ui.dialog.AlertDialogWithText
import com.talratix.guarda.common.ui.components.dialog.ButtonType

@Composable
fun ConfirmDialogContent(
    onConfirmClick: () -> Unit,
    dialog: DialogType,
    onCancelClick: () -> Unit,
)  {

    AlertDialogWithText(
        title = stringResource(R.string.settings_general_bottom_sheet_title),
        subtitle = stringResource(R.string.settings_general_bottom_sheet_content),
        type = ButtonType.TEXT_BUTTON,
        icon = R.drawable.ic_missions_integrated_biofeedback_graph_circle,
        iconSize = SessionPerformanceDimens.dialogIconSize,
        primaryButtonText = stringResource(R.string.session_feedback_button_confirm),
        onPrimaryButtonClick = remember(onConfirmClick, dialog) {
            { onConfirmClick() }
        },
        onDismiss = remember(onCancelClick, dialog) {
            { onCancelClick() }
        },
    )
}
