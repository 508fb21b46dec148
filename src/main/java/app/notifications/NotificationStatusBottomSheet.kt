package app.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.bottomsheet.DefaultBottomSheet
import com.talratix.guarda.R

/**
 * Asks the member to turn the app's notifications on: confirming opens the settings ([onConfirmClick]), cancelling
 * or dismissing calls [onCancelClick].
 */
@Composable
fun NotificationStatusBottomSheetListener(isVisible: Boolean, onConfirmClick: () -> Unit, onCancelClick: () -> Unit) {
    DefaultBottomSheet(
        isVisible = isVisible,
        bottomSheetTitle = stringResource(R.string.home_notifications_sheet_title),
        bottomSheetDescription = stringResource(R.string.home_notifications_sheet_description),
        successButtonText = stringResource(R.string.home_notifications_sheet_confirm),
        cancelButtonText = stringResource(R.string.home_sheet_not_now),
        onDismiss = onCancelClick,
        onSuccessButtonClick = onConfirmClick,
        onCancelButtonClick = onCancelClick
    )
}
