package app.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.selection.SelectionItemColors
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalEmphasizedTypography
import app.compose.screen.ThemeLocals.LocalSelectionItemColors
import app.compose.screen.ThemeLocals.LocalTypography
import sessionsetup.rememberMutableBoolean

/**
 * Reusable selectable item composable.
 * Displays a text with optional leading and trailing content and an optional hint text.
 *
 * @param modifier Modifier for the composable.
 * @param value The value passed to [onChecked] when the item is clicked.
 * @param checked Whether the item is currently checked.
 * @param onChecked Callback invoked with [value] when the item is clicked.
 * @param enabled Whether the item is enabled.
 * @param text Text to display.
 * @param hint Optional hint text displayed below the text.
 * @param colors Color scheme for selection items.
 * @param checkedContent Optional leading content, receiving the checked state and [value].
 * @param uncheckedContent Optional trailing content, receiving the checked state and [value].
 * @param containerColor Border color used when [hasSupport] is false.
 * @param labelColor Border color used when [hasSupport] is true.
 * @param maxLines Maximum number of lines for the text.
 * @param overflow How overflowing text is handled.
 * @param shape Shape of the container.
 * @param hasSupport Whether [labelColor] is used as the border color.
 */
@Composable
fun <T> LabeledSwitch(
    modifier: Modifier = Modifier,
    value: T,
    checked: Boolean,
    onChecked: (T) -> Unit,
    enabled: Boolean = true,
    text: String,
    hint: String? = null,
    colors: SelectionItemColors = LocalSelectionItemColors.current,
    checkedContent: (@Composable (Boolean, T) -> Unit)? = null,
    uncheckedContent: (@Composable (Boolean, T) -> Unit)? = null,
    containerColor: Color = LocalAppColors.current.outline,
    labelColor: Color = LocalAppColors.current.primary,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    shape: Shape = LocalAppShapes.current.medium,
    hasSupport: Boolean = false
) {
    val interactionSource = remember { MutableInteractionSource() }
    // This reads the same interaction source that is handed to clickable, so presses on the
    // container drive the pressed colors.
    val isPressed by interactionSource.rememberMutableBoolean()
    // First: background color, second: content color
    val itemColors = when {
        // Order matters here. Pressed overrides checked, and checked overrides disabled, so a
        // checked item that is disabled keeps its selected colors and is only dimmed by the alpha
        // below.
        isPressed -> colors.pressed to colors.pressedContent
        checked -> colors.selected to colors.selectedContent
        !enabled -> colors.disabled to colors.defaultContent
        else -> colors.default to colors.defaultContent
    }
    // The border tracks only hasSupport, never checked or pressed, and animates when hasSupport
    // flips.
    val borderColor by animateColorAsState(if (hasSupport) labelColor else containerColor)

    // A null or empty hint uses the single-row layout. In the else branch the hint is smart-cast
    // to a non-null String.
    if (hint.isNullOrEmpty()) LabeledSwitchRow(
        modifier = modifier,
        colors = itemColors,
        shape = shape,
        borderColor = borderColor,
        interactionSource = interactionSource,
        enabled = enabled,
        value = value,
        checked = checked,
        text = text,
        maxLines = maxLines,
        overflow = overflow,
        onChecked = onChecked,
        checkedContent = checkedContent,
        uncheckedContent = uncheckedContent
    ) else LabeledSwitchWithSupport(
        modifier = modifier,
        colors = itemColors,
        shape = shape,
        borderColor = borderColor,
        interactionSource = interactionSource,
        enabled = enabled,
        value = value,
        checked = checked,
        text = text,
        maxLines = maxLines,
        overflow = overflow,
        hint = hint,
        onChecked = onChecked,
        checkedContent = checkedContent,
        uncheckedContent = uncheckedContent
    )
}

/**
 * Two-part layout used only when a hint is present: a slot row on top, then the text and the hint.
 * Unlike the row variant it has no minimum height.
 */
@Composable
fun <T> LabeledSwitchWithSupport(
    modifier: Modifier,
    colors: Pair<Color, Color>,
    shape: Shape,
    borderColor: Color,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    value: T,
    checked: Boolean,
    text: String,
    maxLines: Int,
    overflow: TextOverflow,
    hint: String,
    onChecked: (T) -> Unit,
    checkedContent: (@Composable (Boolean, T) -> Unit)?,
    uncheckedContent: (@Composable (Boolean, T) -> Unit)?
) {
    // Background and border come before alpha in the chain, so they stay opaque when disabled and
    // only the inner content is dimmed. Padding comes after clickable, so the padded area is also
    // tappable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.first,
                shape = shape
            )
            .border(
                border = BorderStroke(Dimens.borderWidth, borderColor),
                shape = shape
            )
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = {
                    onChecked(value)
                }
            ).padding(
                horizontal = Dimens.itemSpacing,
                vertical = Dimens.itemSpacing
            )
            // Disabled items are drawn half transparent
            .alpha(if (enabled) 1f else 0.5f)
    ) {
        // The weighted spacer pushes the trailing slot to the end edge. This row and the gap after
        // it are laid out even when both slots are null.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            checkedContent?.invoke(checked, value)

            Spacer(
                modifier = Modifier.weight(1f)
            )

            uncheckedContent?.invoke(checked, value)
        }

        Spacer(
            modifier = Modifier.height(
                height = Dimens.itemSpacing
            )
        )

        // The title is emphasized in this layout but uses regular typography in the single-row
        // layout.
        Text(
            text = text,
            color = colors.second,
            textAlign = TextAlign.Start,
            overflow = overflow,
            maxLines = maxLines,
            style = LocalEmphasizedTypography.current.bodyMedium
        )

        Spacer(
            modifier = Modifier.height(
                height = Dimens.textSpacing
            )
        )

        // The hint ignores maxLines and overflow, so it can wrap to any number of lines.
        Text(
            text = hint,
            color = colors.second,
            textAlign = TextAlign.Start,
            style = LocalTypography.current.bodyMedium
        )
    }
}

@Composable
fun <T> LabeledSwitchRow(
    modifier: Modifier,
    colors: Pair<Color, Color>,
    shape: Shape,
    borderColor: Color,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    value: T,
    checked: Boolean,
    text: String,
    maxLines: Int,
    overflow: TextOverflow,
    onChecked: (T) -> Unit,
    checkedContent: (@Composable (Boolean, T) -> Unit)?,
    uncheckedContent: (@Composable (Boolean, T) -> Unit)?
) {
    // The minimum height is applied before padding, so it covers the padded area, not just the
    // content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(
                min = Dimens.minItemHeight
            )
            .background(
                color = colors.first,
                shape = shape
            )
            .border(
                border = BorderStroke(Dimens.borderWidth, borderColor),
                shape = shape
            )
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = {
                    onChecked(value)
                }
            ).padding(
                horizontal = Dimens.itemSpacing,
                vertical = Dimens.itemSpacing
            )
            // Disabled items are drawn half transparent
            .alpha(if (enabled) 1f else 0.5f),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        checkedContent?.invoke(checked, value)

        // Weight 1 gives the text all width left over by the two slots, which keeps the trailing
        // slot at the end edge.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colors.second,
            textAlign = TextAlign.Start,
            overflow = overflow,
            maxLines = maxLines,
            style = LocalTypography.current.bodyMedium
        )

        uncheckedContent?.invoke(checked, value)
    }
}
