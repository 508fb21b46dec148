package app.kit.delivery

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.bottomsheet.DefaultBottomSheet
import com.talratix.guarda.R

/**
 * Asks whether the kit has arrived; confirming calls [onConfirmClick], closing [onDismiss]. Once the kit counts as
 * delivered ([isDelivered]) the sheet only says so.
 */
@Composable
fun KitAlreadyDeliveredBottomSheet(isDelivered: Boolean, isVisible: Boolean, onConfirmClick: () -> Unit, onDismiss: () -> Unit) {
    DefaultBottomSheet(
        isVisible = isVisible,
        bottomSheetTitle = stringResource(
            if (isDelivered) R.string.home_kit_delivered_sheet_done else R.string.home_kit_delivered_sheet_title
        ),
        successButtonText = if (isDelivered) null else stringResource(R.string.home_kit_delivered_sheet_confirm),
        cancelButtonText = stringResource(R.string.home_sheet_not_now),
        onDismiss = onDismiss,
        onSuccessButtonClick = onConfirmClick,
        onCancelButtonClick = onDismiss
    )
}
