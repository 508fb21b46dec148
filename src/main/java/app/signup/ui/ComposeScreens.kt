/*
 * Builds the signup info bottom sheet and the signup confirmation dialog. SignupInfoBottomSheet
 * puts SignupInfoContent in a BottomSheet created with isDismissible false. The content stacks a
 * title, body text, an outlined button wired to onPrimaryClick, and the eligibility footer wired
 * to onSecondaryClick. SignupConfirmationDialog sends its dismiss request and its dismiss button
 * to the same onDismiss. These composables keep no state: the caller owns visibility and reacts to
 * every callback.
 */
package app.signup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.dialog.BottomSheet
import app.dialog.ConfirmationDialog
import app.signup.dimens.SignupDimens
import app.signup.eligibility.EligibilityFooter
import app.ui.dimens11.Dimens
import app.ui.button.OutlinedTextButton
import t0.d

@Composable
fun SignupInfoBottomSheet(
    isVisible: Boolean,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The sheet's visibility comes only from isVisible, but onDismiss is still forwarded as
    // onDismissRequest.
    BottomSheet(
        isVisible = isVisible,
        isDismissible = false,
        onDismissRequest = onDismiss,
    ) {
        SignupInfoContent(onPrimaryClick, onSecondaryClick)
    }
}

@Composable
fun SignupInfoContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Horizontal padding uses the shared screenPadding, while top and bottom use the
    // signup-specific dimensions.
    Column(
        modifier = Modifier.d()
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = Dimens.screenPadding,
                top = SignupDimens.contentTopPadding,
                end = Dimens.screenPadding,
                bottom = SignupDimens.contentBottomPadding,
            ),
    ) {
        Text(
            text = stringResource(2131962981),
            color = LocalAppColors.current.textPrimary,
            style = LocalTitleTypography.current.title,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Text(
            text = stringResource(2131962900),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        // The button fills the column width and only forwards its click to onPrimaryClick.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131958182),
            onClick = onPrimaryClick,
        )
        // The gap before the footer uses SignupDimens.buttonSpacing rather than spacingMedium,
        // which sits between the other items.
        Spacer(modifier = Modifier.height(SignupDimens.buttonSpacing))
        EligibilityFooter(onSecondaryClick)
    }
}

@Composable
fun SignupConfirmationDialog(
    isVisible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping the dismiss button and dismissing the dialog any other way both call onDismiss, so
    // the caller cannot tell them apart.
    ConfirmationDialog(
        isVisible = isVisible,
        title = stringResource(2131969663),
        text = stringResource(2131960326),
        textStyle = LocalAppTypography.current.body,
        onDismissRequest = onDismiss,
        onConfirmClick = onConfirm,
        onDismissClick = onDismiss,
    )
}
