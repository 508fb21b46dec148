package app.ui.button

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.ui.composables.CheckboxRow
import app.ui.modifier.optionalTestTag
import app.compose.screen.ThemeLocals

/**
 * A column with an optional checkbox row, a full-width primary button and an optional secondary button.
 *
 * @param buttonText The text of the primary button.
 * @param hint The text of the secondary button, shown when [onLongClick] is set.
 * @param elevation The horizontal padding of the buttons.
 * @param onCheckedChange Shows the checkbox row when set.
 * @param onButtonClick Invoked when the primary button is clicked.
 * @param onLongClick Invoked when the secondary button is clicked; shows the secondary button when set.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    buttonText: String,
    label: String? = null,
    hint: String = "",
    elevation: Dp = Dimens.spacingNone,
    checked: Boolean = false,
    // string resource id
    @StringRes checkboxText: Int = 2131953346,
    checkboxColor: Color = ThemeLocals.colors.current.accent,
    checkboxTitle: String? = null,
    checkboxSubtitle: String? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onButtonClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    // The checkbox row and the secondary button are each shown only when their callback is
    // non-null, so passing a callback is what turns that part on.
    Column(modifier = modifier) {
        onCheckedChange?.let {
            CheckboxRow(
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingNone),
                title = checkboxTitle,
                subtitle = checkboxSubtitle,
                horizontalArrangement = Arrangement.Center,
                text = stringResource(checkboxText),
                textStyle = ThemeLocals.typography.current.body2,
                checked = checked,
                checkedColor = checkboxColor,
                onCheckedChange = it,
                contentPadding = Dimens.spacingSmall,
            )
            // This spacer is inside the let block, so it is added only together with the checkbox
            // row.
            Spacer(Modifier.height(Dimens.spacingNone))
        }
        // The test tag comes before the padding, so the tagged node covers the padded area as well
        // as the button.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().optionalTestTag(label).padding(horizontal = elevation),
            text = buttonText,
            enabled = enabled,
            onClick = onButtonClick,
        )
        // The let block ends with a Spacer call that returns Unit, never null, so the large spacer
        // after ?: is added only when onLongClick is null.
        onLongClick?.let {
            Spacer(Modifier.height(Dimens.spacingNone))
            // This uses the same horizontal padding as the primary button, so both buttons line
            // up.
            SecondaryButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = elevation),
                text = hint,
                onClick = it,
            )
            Spacer(Modifier.height(Dimens.spacingNone))
        } ?: Spacer(Modifier.height(Dimens.spacingLarge))
    }
}
