/*
 * Renders a tappable, read-only field as a lazy-list item. Optional helper text from the title
 * comes first. Below it is a disabled ZTextField whose value is the resolved description, with the
 * label and trailing icon taken from the constructor. Taps are handled by the clickable modifier
 * around the field, not by the field's own input.
 */
package app.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.ui.modifier.clipToShape
import app.ui.resources.stringResource
import app.compose.screen.ThemeLocals.LocalShapes

class SubmitButtonItem(
    private val title: String,
    private val onClick: () -> Unit,
    private val label: String,
    private val description: String?,
    private val isEnabled: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        OptionalHelperText(
            optionalText = title,
        )
        // The field is always disabled, so it never takes typed input. isEnabled decides whether a
        // tap calls onClick and whether the field is read-only. A null description shows as an
        // empty value.
        ZTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clipToShape(LocalShapes.current.medium)
                .clickable(enabled = isEnabled, onClick = onClick),
            enabled = false,
            value = description.orEmpty().stringResource(),
            label = label,
            placeholder = stringResource(2131968406),
            readOnly = !isEnabled,
            trailingIcon = { TrailingIcon(modifier = modifier) },
            horizontalPadding = Dimens.sizeSixteenAlias1,
            customPadding = Dimens.spacingNone,
        )
    }
}
