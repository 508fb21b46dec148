/*
 * Shows a scrolling bottom sheet of one-choice options under a title, with a Confirm button. The
 * local picked state tracks the marked option, starting at selectedValue. Confirm is enabled only
 * once some option is picked.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.enrollment6.EnrollmentOptionItem
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.question.ChoiceRow

/**
 * A sheet of options, shown while [isVisible]: the option tapped is marked (and handed to [onSelected]);
 * Confirm hands it to [onConfirm].
 */
@Composable
fun SelectionBottomSheet(
    modifier: Modifier,
    @StringRes titleRes: Int,
    values: List<EnrollmentOptionItem>,
    selectedValue: EnrollmentOptionItem?,
    isVisible: Boolean,
    onSelected: (EnrollmentOptionItem) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (EnrollmentOptionItem) -> Unit,
) {
    // Returning early drops picked from composition, so reopening starts again from selectedValue.
    if (!isVisible) return
    // Keyed on selectedValue, so a new value from the caller resets the local pick; otherwise taps
    // change only this local state.
    var picked by remember(selectedValue) { mutableStateOf(selectedValue) }
    BottomSheet(modifier = modifier, expandOnly = true, onDismiss = onDismiss) {
        Column(modifier = Modifier.padding(Dimens.spacingMedium).verticalScroll(rememberScrollState())) {
            Text(text = stringResource(titleRes), style = LocalAppTypography.current.titleMedium)
            // Options are matched by key rather than by identity, so a selectedValue with the same
            // key as a listed option shows as marked.
            values.forEach { option ->
                ChoiceRow(option.text, option.key == picked?.key) {
                    picked = option
                    onSelected(option)
                }
            }
            PrimaryButton(text = stringResource(R.string.demographics_sheet_confirm), enabled = picked != null) {
                // Confirm is enabled only when picked is non-null, and let still skips onConfirm
                // if it is null.
                picked?.let(onConfirm)
            }
        }
    }
}
