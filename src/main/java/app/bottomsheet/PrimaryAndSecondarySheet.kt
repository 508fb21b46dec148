/*
 * Shows a bottom sheet whose title, message and both button labels all come from
 * MemberUnitPermissionsContent.titleSpec.current, so callers supply only visibility, the three
 * callbacks and a loading flag. Unlike showSheetWithDefaults, this sheet always includes the
 * secondary text button. The outlined primary button receives isLoading so it can reflect an
 * action in progress. The sheet keeps no state, so closing it depends on the caller changing
 * isTileSheetVisible from dismissBottomSheetAction or elsewhere.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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

@Composable
fun showSheet(
    isTileSheetVisible: Boolean,
    primaryButtonAction: () -> Unit,
    secondaryButtonAction: () -> Unit,
    dismissBottomSheetAction: () -> Unit,
    isLoading: Boolean
) {
    BottomSheet(
        visible = isTileSheetVisible,
        onDismiss = dismissBottomSheetAction
    ) {
        // This uses the same padding scheme as the other sheets: fixed horizontal and vertical
        // padding, with the navigation bar inset added inside it.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.sizeSixteen,
                    vertical = Dimens.spacingTinyAlias
                )
                .navigationBarsPadding()
        ) {
            Text(
                text = stringResource(MemberUnitPermissionsContent.titleSpec.current.primarySheetTitle),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.localColors.current.textColor,
                textAlign = TextAlign.Left,
                style = ThemeLocals.localTitleTypography.current.bodyLarge
            )
            Spacer(modifier = Modifier.height(SheetDimens.spacingSmall))
            Text(
                text = stringResource(MemberUnitPermissionsContent.titleSpec.current.primarySheetMessage),
                color = ThemeLocals.localColors.current.textColor,
                style = ThemeLocals.localBodyTypography.current.bodyMedium
            )
            Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
            // isLoading is forwarded unchanged, and OutlinedTextButton decides how it is shown and
            // whether clicks are blocked while loading.
            OutlinedTextButton(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(MemberUnitPermissionsContent.titleSpec.current.primarySheetButton),
                isLoading = isLoading,
                onClick = primaryButtonAction
            )
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            // No loading flag is passed to this button; only the primary button receives
            // isLoading.
            textButton(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(MemberUnitPermissionsContent.titleSpec.current.secondaryActionText),
                onClick = secondaryButtonAction
            )
        }
    }
}
