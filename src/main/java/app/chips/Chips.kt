/*
 * Lays out chip options in two wrapping rows separated by a fixed gap, and draws each option as a
 * rounded, clickable pill. ChipSections places an option by whether its key is in selectedKeys.
 * ChipButton colors it by the option's own isSelected flag, so the two kinds of selection are
 * independent. No state is held here: clicks go back to the caller with the clicked option, and
 * the caller must pass new options and selectedKeys to change what is shown.
 */
package app.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens
import image.NetworkImage
import interaction.appClickable
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import theme.outline

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipSections(
    modifier: Modifier,
    options: List<ChipOption>,
    selectedKeys: List<String>,
    onOptionClick: (ChipOption) -> Unit
) {
    // Options whose key is in selectedKeys form the first row. A null key never matches, because
    // selectedKeys holds no nulls.
    val selectedOptions = options.filter { it.key in selectedKeys }
    // This negates the same predicate, so every option lands in exactly one row and keeps its
    // order from options.
    val unselectedOptions = options.filterNot { it.key in selectedKeys }
    // A row is dimmed while an option of the other row is selected.
    val unselectedDimmed = unselectedOptions.any { it.isSelected }
    // Example: A's key is in selectedKeys and B's is not, and only B.isSelected is true. Then
    // unselectedDimmed is true, so A is drawn at half opacity, while B stays opaque because
    // A.isSelected is false.
    val selectedDimmed = selectedOptions.any { it.isSelected }

    Column(
        modifier = modifier
    ) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            selectedOptions.forEach { option ->
                ChipButton(
                    option = option,
                    dimmed = unselectedDimmed,
                    onClick = { onOptionClick(option) }
                )
            }
        }

        // The gap is drawn even when one or both rows are empty.
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            unselectedOptions.forEach { option ->
                ChipButton(
                    option = option,
                    dimmed = selectedDimmed,
                    onClick = { onOptionClick(option) }
                )
            }
        }
    }
}

@Composable
fun ChipButton(
    modifier: Modifier = Modifier,
    option: ChipOption,
    dimmed: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The icon is as large as the label's font size.
    val iconSize = with(LocalDensity.current) { LocalTypography.current.label.fontSize.toDp() }
    val colors = LocalColors.current
    // A selected chip is filled with primary and bordered in the surface color. Otherwise it is
    // filled with surface and bordered with the outline color.
    val (containerColor, borderColor) = if (option.isSelected) {
        colors.primary to colors.surface
    } else {
        colors.surface to colors.outline
    }
    val alpha = if (dimmed) 0.5f else 1.0f

    // Alpha comes first, so dimming covers the background, border and content. Background, border
    // and click handling come before padding, so they span the whole padded pill.
    Row(
        modifier = modifier
            .alpha(alpha)
            .background(containerColor, CircleShape)
            .border(Dimens.borderWidth, borderColor, CircleShape)
            .appClickable(null, enabled, null) { onClick() }
            .padding(Dimens.chipPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is shown only when iconUrl is non-null; otherwise the row holds just the label.
        option.iconUrl?.let { iconUrl ->
            NetworkImage(
                modifier = Modifier.size(iconSize),
                url = iconUrl,
                placeholder = { }
            )
        }
        // The text color does not change with selection, and long labels are cut to one line with
        // an ellipsis.
        Text(
            text = option.label,
            color = LocalColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.label
        )
    }
}
