/*
 * Renders a bottom sheet with two centred paragraphs and an image between them, then a confirm
 * button and a cancel button, each filling the width. The caller owns all state: isVisible is
 * passed on to the sheet, and isEnabled drives the two buttons in opposite directions, so exactly
 * one of them is enabled at any time.
 */
package app.order.ui

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.dialog.BottomSheet
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import colors.AppColors
import app.compose.screen.ThemeLocals.LocalAppSecondaryTypography as AppSecondaryTypography
import app.typography.Typography as AppTypography

@Composable
internal fun BelreVelDialog(
    isEnabled: Boolean,
    isVisible: Boolean,
    onKitDeliveredConfirmationButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
) {
    // Content is always handed to BottomSheet; isVisible reaches it only as expandOnly.
    BottomSheet(
        expandOnly = isVisible
    ) {
        // Children stack from the top and are centred horizontally; spacing comes from Dimens
        // except for the image's fixed 120 dp.
        Column(
            modifier = Modifier.padding(
                horizontal = Dimens.sizeSixteen,
                vertical = Dimens.spacingTinyAlias,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The main paragraph uses bodyLarge, while the second text below uses the secondary
            // typography's bodyMedium.
            Text(
                text = stringResource(R.string.text_order_kit_delivery_para),
                color = AppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.current.bodyLarge
            )
            Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
            // A null contentDescription marks the image as decorative, so screen readers skip it.
            Image(
                painter = painterResource(R.drawable.ink_form_kit_image),
                contentDescription = null,
                modifier = Modifier.size(120.dp),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
            Text(
                text = stringResource(R.string.text_order_kit_delivery_para3),
                color = AppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = AppSecondaryTypography.current.bodyMedium
            )
            Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
            // Clickable only while isEnabled is true; when isEnabled is false, the cancel button
            // below takes over.
            OutlinedTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onKitDeliveredConfirmationButtonClick,
                enabled = isEnabled,
                text = stringResource(R.string.text_cta_confirm)
            )
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            // Gets the inverse flag, so isEnabled = true leaves this button disabled and confirm
            // active.
            textButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.text_button_cancel),
                onClick = onDismissButtonClick,
                enabled = !isEnabled
            )
        }
    }
}
