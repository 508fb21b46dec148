/*
 * Shows a bottom sheet for the ResetPasswordDialogModel held in ResetPasswordBottomSheetState. The
 * model's title, message and button string resources are resolved and handed to
 * ResetPasswordContent, which lays them out in a padded column. Closing the sheet and clicking the
 * secondary button both call onDismissAction with the model and false. The primary button's effect
 * depends on whether the model is the leave-confirmation case.
 */
package resetpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dialog.BottomSheet
import app.ui.button.OutlinedTextButton
import androidx.compose.ui.res.stringResource
import app.ui.buttons.TextButton
import spacing.Spacing
import colors.AppColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.typography.Typography

@Composable
fun ResetPasswordBottomSheet(
    state: ResetPasswordBottomSheetState,
    onDismissAction: (ResetPasswordDialogModel?, Boolean) -> Unit,
    onBackAction: () -> Unit
) {
    // Nothing is shown until a sheet has been selected.
    state.bottomSheetId?.let {
        // Remembered per model and callback, so the sheet and the secondary button receive the
        // same lambda instance across recompositions until either key changes.
        val onDismiss = remember(it, onDismissAction) {
            { onDismissAction(it, false) }
        }
        // This equality check is the only input that selects ConditionalAction's behaviour.
        val isSureWantToLeave = it == ResetPasswordDialogModel.SureWantToLeave

        // On the leave sheet the primary button leaves and the secondary one stays; a one-button sheet just closes.
        val onPrimary = remember(isSureWantToLeave, onBackAction, onDismiss) {
            ConditionalAction(onBackAction, onDismiss, isSureWantToLeave)
        }
        // String resources are resolved inside this composable lambda, so they are read only when
        // the sheet composes its content.
        val resetPasswordContentLambda = @Composable {
            ResetPasswordContent(
                stringResource(it.titleRes),
                stringResource(it.messageRes),
                stringResource(it.buttonRes),
                // A missing secondary label becomes an empty string, which hides that button.
                it.secondaryButtonRes?.let { res -> stringResource(res) }.orEmpty(),
                { onPrimary.invoke() },
                onDismiss,
            )
        }

        // Only the BottomSheet call is gated. With a model set but the flag false, the lambdas are
        // still prepared, yet nothing is drawn.
        if (state.isToShowBottomSheet) {
            BottomSheet(
                expandOnly = true,
                onDismiss = onDismiss,
                content = resetPasswordContentLambda
            )
        }
    }
}

@Composable
private fun DescriptionText(description: String) {
    Text(description, color = AppColors.current.textPrimary, style = Typography.current.bodyMedium)
}

@Composable
private fun PrimaryButton(onClick: () -> Unit, text: String) {
    OutlinedTextButton(modifier = Modifier.fillMaxWidth(), text = text, onClick = onClick)
}

@Composable
private fun SecondaryButton(onClick: () -> Unit, text: String) {
    TextButton(modifier = Modifier.fillMaxWidth(), text = text, onClick = onClick)
}

@Composable
private fun TitleText(title: String) {
    // The title's small bottom padding adds to the medium spacer that follows it.
    Text(
        title,
        Modifier.padding(bottom = Spacing.extraSmall),
        color = AppColors.current.textPrimary,
        style = LocalTitleTypography.current.titleLarge
    )
}

@Composable
fun ResetPasswordContent(
    title: String,
    description: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    // navigationBarsPadding comes before padding, so the medium padding sits inside the
    // navigation-bar inset rather than overlapping it.
    Column(Modifier.navigationBarsPadding().padding(Spacing.medium)) {
        TitleText(title)
        Spacer(Modifier.height(Spacing.medium))
        DescriptionText(description)
        Spacer(Modifier.height(Spacing.large))
        PrimaryButton(onPrimaryButtonClick, primaryButtonText)
        // The secondary button is only shown when it has a label.
        if (secondaryButtonText.isNotEmpty()) {
            // The spacer is inside the condition, so no gap is left below the primary button when
            // the secondary one is hidden.
            Spacer(Modifier.height(Spacing.medium))
            SecondaryButton(onSecondaryButtonClick, secondaryButtonText)
        }
    }
}
