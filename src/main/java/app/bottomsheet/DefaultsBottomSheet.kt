/*
 * Renders a bottom sheet with a fixed title, two body messages, an outlined action button and an
 * optional second text button. Unless the caller passes resource IDs, the texts come from the
 * theme's string spec. Visibility and dismissal rest entirely with the caller through
 * isTileSheetVisible and dismissBottomSheetAction. The function holds no state, so the sheet
 * closes only when the caller changes the flag.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.dialog.BottomSheet
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import app.ui.dimens11.MemberUnitPermissionsContent
import app.ui.dimens11.SheetDimens
import app.ui.text.ResourceText

/**
 * The three Int parameters are string resource IDs. Each default is read from
 * MemberUnitPermissionsContent.titleSpec.current whenever the function composes without that
 * argument, so omitted values follow whatever spec is current at that point.
 */
@Composable
fun showSheetWithDefaults(
    isTileSheetVisible: Boolean,
    primaryText: Int = MemberUnitPermissionsContent.titleSpec.current.defaultsFirstText,
    primaryMessage: Int = MemberUnitPermissionsContent.titleSpec.current.defaultsSecondText,
    primaryButtonAction: () -> Unit,
    secondaryButtonText: Int = MemberUnitPermissionsContent.titleSpec.current.defaultsButtonText,
    secondaryButtonAction: (() -> Unit)? = null,
    dismissBottomSheetAction: () -> Unit,
) {
    BottomSheet(
        visible = isTileSheetVisible,
        onDismiss = dismissBottomSheetAction
    ) {
        // The fixed padding is applied first, and navigationBarsPadding adds the system navigation
        // bar inset inside it, which keeps the buttons above the bar.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.sizeSixteen,
                    vertical = Dimens.spacingTinyAlias
                )
                .navigationBarsPadding()
        ) {
            Text(
                text = stringResource(MemberUnitPermissionsContent.titleSpec.current.defaultsTitle),
                modifier = Modifier.fillMaxWidth(1f),
                color = ThemeLocals.localColors.current.textColor,
                textAlign = TextAlign.Left,
                style = ThemeLocals.localTitleTypography.current.bodyLarge
            )
            Spacer(modifier = Modifier.size(SheetDimens.spacingSmall))
            ResourceText(
                textRes = primaryText,
                color = ThemeLocals.localColors.current.textColor,
                style = ThemeLocals.localBodyTypography.current.bodyMedium
            )
            Spacer(modifier = Modifier.size(Dimens.sizeEight))
            ResourceText(
                textRes = primaryMessage,
                color = ThemeLocals.localColors.current.textColor,
                style = ThemeLocals.localBodyTypography.current.bodyMedium
            )
            Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
            // The label and the click come from different parameters: secondaryButtonText supplies
            // the text and primaryButtonAction the behaviour.
            OutlinedTextButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(1f),
                text = stringResource(secondaryButtonText),
                onClick = primaryButtonAction
            )
            // With no secondaryButtonAction, the second button and its spacer are left out and the
            // sheet ends at the outlined button. When the button is shown, its label is always the
            // spec's secondaryActionText rather than a parameter.
            if (secondaryButtonAction != null) {
                Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
                textButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    text = stringResource(MemberUnitPermissionsContent.titleSpec.current.secondaryActionText),
                    onClick = secondaryButtonAction
                )
            }
        }
    }
}
