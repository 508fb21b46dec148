/*
 * Draws a radio-style row. SelectableOption lays out an Indicator circle next to a label and makes
 * the whole row one selectable element. Indicator fills its circle with an inner dot when selected
 * is true. The selected flag is not stored here: the caller passes it in and changes it in
 * response to onSelected.
 */
package app.enrollment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.enrollment.ItemDimens
import app.ui.dimens11.Dimens
import app.ui.shape.clipToShape

@Composable
fun Indicator(
    modifier: Modifier = Modifier,
    selected: Boolean
) {
    Box(
        modifier = modifier
            .size(ItemDimens.indicatorSize)
            .background(LocalAppColors.current.primary, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Inner dot shown only for the selected option
        if (selected) {
            Box(
                modifier = Modifier
                    .size(ItemDimens.indicatorDotSize)
                    .background(LocalAppColors.current.accent, CircleShape)
            )
        }
    }
}


/**
 * Unlike the other parameters, modifier has no default and must be supplied; label falls back to
 * the item_none string resource.
 */
@Composable
fun SelectableOption(
    modifier: Modifier,
    label: String = stringResource(R.string.item_none),
    selected: Boolean,
    enabled: Boolean,
    onSelected: () -> Unit
) {
    // selectable with Role.RadioButton exposes the row to accessibility services as a radio button
    // carrying its selected state, and blocks onSelected while enabled is false.
    val selectableModifier = modifier
        .fillMaxWidth()
        .background(LocalAppColors.current.surfaceVariant, LocalAppShapes.current.defaultShape)
        .clipToShape(LocalAppShapes.current.defaultShape)
        .selectable(
            selected = selected,
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onSelected
        )
    // Padding is added after selectable, so the padded margin around the indicator and label is
    // part of the touch target.
    Row(
        modifier = selectableModifier.padding(
            horizontal = ItemDimens.rowHorizontalPadding,
            vertical = Dimens.rowVerticalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Indicator(selected = selected)
        Text(
            text = label,
            style = LocalAppTypography.current.bodyLarge,
        )
    }
}
