package app.home.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.bottomsheet.DefaultBottomSheet
import com.talratix.guarda.R
import dialog.DialogState

/** The home tab's "something went wrong" sheet, open while [prompt] is visible; its button and a dismiss both call [onButtonClick]. */
@Composable
fun GenericErrorBottomSheet(prompt: DialogState, onButtonClick: () -> Unit) {
    DefaultBottomSheet(
        isVisible = prompt.isVisible.value,
        bottomSheetTitle = stringResource(R.string.generic_error_title),
        bottomSheetDescription = stringResource(R.string.generic_error_description),
        successButtonText = stringResource(R.string.okay),
        onDismiss = onButtonClick,
        onSuccessButtonClick = onButtonClick
    )
}
