package app.ui.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.bottomsheet.DefaultBottomSheet
import com.talratix.guarda.R

/**
 * Asks before a session is left: [titleRes] and [descriptionRes] say what is lost, confirming
 * calls [onConfirmClick], staying [onCancelClick], closing the sheet [onDismiss]. [currentPosition]
 * is where the paused player stands while it asks. [confirmRes] and [cancelRes] name its buttons.
 */
@Composable
fun LeaveSessionBottomSheet(
    titleRes: Int,
    descriptionRes: Int,
    isVisible: Boolean,
    currentPosition: Long,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
    confirmRes: Int = R.string.leave_session_confirm,
    cancelRes: Int = R.string.leave_session_cancel,
) {
    DefaultBottomSheet(
        isVisible = isVisible,
        bottomSheetTitle = stringResource(titleRes),
        bottomSheetDescription = stringResource(descriptionRes),
        successButtonText = stringResource(confirmRes),
        cancelButtonText = stringResource(cancelRes),
        onDismiss = onDismiss,
        onSuccessButtonClick = onConfirmClick,
        onCancelButtonClick = onCancelClick,
    )
}
