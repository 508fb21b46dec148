/*
 * Shows a bottom sheet with a title, a description and one full-width confirm button, taking all
 * text from string resource ids supplied by the caller. showBottomSheet is handed to BottomSheet
 * as expandOnly. Both the sheet's dismiss and the confirm button call
 * onDismissUnderageBottomSheet, so the caller is responsible for hiding the sheet.
 */
@file:JvmName("UnderageBottomSheet")

package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import androidx.compose.foundation.layout.Spacer
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalBodyLargeTypography
import app.compose.screen.ThemeLocals.LocalBodyMediumTypography
import app.compose.screen.ThemeLocals.LocalColors

@Composable
 fun ShowUnderageBottomSheet(
    showBottomSheet: Boolean,
     title: Int,
     description: Int,
     confirmLabel: Int,
    formatArg: String,
    onDismissUnderageBottomSheet: () -> Unit,

) {

    BottomSheet(
        expandOnly = showBottomSheet,
        onDismiss = onDismissUnderageBottomSheet,
    ) {
        Column(
            modifier = Modifier.padding(
                start = Dimens.horizontalPadding,
                end = Dimens.horizontalPadding,
                bottom = Dimens.sizeTen,
            )
        ) {
            // Title and description both format the same formatArg into their resources, while the
            // confirm label takes no format argument.
            Text(
                text =  stringResource(title, formatArg),
                color = LocalColors.current.textPrimary,
                style = LocalBodyLargeTypography.current.bodyLarge
            )
            Spacer(Modifier.height(Dimens.sizeTen))
            Text(
                text =  stringResource(description, formatArg),
                color = LocalColors.current.textPrimary,
                style = LocalBodyMediumTypography.current.bodyMedium
            )
            Spacer(Modifier.height(Dimens.buttonSpacing))
            OutlinedTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onDismissUnderageBottomSheet,
                text = stringResource(confirmLabel)  ,
            )

        }

    }

}
