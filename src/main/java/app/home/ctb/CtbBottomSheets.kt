package app.home.ctb

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.sections.CbtSession
import app.ui.bottomsheet.DefaultBottomSheet
import com.talratix.guarda.R
import dialog.DialogState

/**
 * The equipment a CBT session needs, before it starts: the session's title and its materials, one a line.
 * "Ready" calls [onReadyClick]; closing calls [onCloseClick].
 */
@Composable
fun CtbSessionRecommendedEquipmentBottomSheet(
    prompt: DialogState,
    session: CbtSession?,
    onReadyClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    DefaultBottomSheet(
        isVisible = prompt.isVisible.value,
        bottomSheetTitle = session?.title,
        bottomSheetDescription = session?.materialList?.joinToString("\n") { it.text },
        successButtonText = stringResource(R.string.home_cbt_equipment_ready),
        onDismiss = onCloseClick,
        onSuccessButtonClick = onReadyClick
    )
}

/** The congratulations after the first CBT session: the message [messageRes] and a "got it" button. */
@Composable
fun CtbFirstSessionCongratulationsBottomSheet(prompt: DialogState, messageRes: Int, onGotItClick: () -> Unit) {
    DefaultBottomSheet(
        isVisible = prompt.isVisible.value,
        bottomSheetDescription = stringResource(messageRes),
        successButtonText = stringResource(R.string.okay),
        onDismiss = onGotItClick,
        onSuccessButtonClick = onGotItClick
    )
}
