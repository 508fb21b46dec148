/*
 * Draws a circular, tappable option tile with an icon above a centred label, inside a fixed-size
 * circle that is centred in a full-width box. One remembered interaction source is shared by the
 * clickable modifier and the pressed-state lookup. That lets the tile's colours follow touches:
 * pressed colours first, then checked, then unchecked. A tap calls onChecked with the same option,
 * and the caller owns and passes back the checked flag.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.ui.image.AppImage
import app.ui.options.OptionItem
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * size sets both the width and the height of the circle, so the label must fit inside it after the
 * horizontal padding.
 */
@Composable
fun CheckBoxRow(
    modifier: Modifier,
    option: OptionItem,
    checked: Boolean,
    onChecked: (OptionItem) -> Unit,
    enabled: Boolean = true,
    text: String,
    icon: Any?,
    size: Dp,
    pressedBackgroundColor: Color = LocalAppColors.current.pressedBackground,
    pressedContentColor: Color = LocalAppColors.current.surface,
    checkedBackgroundColor: Color = LocalAppColors.current.selectedBackground,
    checkedContentColor: Color = LocalAppColors.current.contentPrimary,
    uncheckedBackgroundColor: Color = LocalAppColors.current.surface,
    uncheckedContentColor: Color = LocalAppColors.current.contentPrimary
) {
    // Remembered so the same source survives recomposition; a fresh one each time would lose the
    // pressed state reported by clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // Pressed state wins over the checked state when picking the colours.
    val (backgroundColor, contentColor) = when {
        // The pressed state is collected on every composition, so releasing a press recomposes
        // back to the checked or unchecked colours.
        interactionSource.collectIsPressedAsState().value -> pressedBackgroundColor to pressedContentColor
        // When not pressed, the checked flag picks between the selected and the surface colours,
        // for example the selected background when checked is true.
        checked -> checkedBackgroundColor to checkedContentColor
        else -> uncheckedBackgroundColor to uncheckedContentColor
    }
    // The bottom padding spaces stacked rows apart, and the full-width outer box lets the circle
    // be centred horizontally.
    Box(modifier = modifier.fillMaxWidth().padding(bottom = Dimens.checkBoxRowSpacing)) {
        // The background is drawn before clip and clickable comes after it, so the ripple stays
        // inside the circle. The padding comes last, so it only insets the content and not the
        // touch area.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(size)
                .background(backgroundColor, CircleShape)
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = { onChecked(option) }
                )
                .padding(horizontal = Dimens.checkBoxRowPadding)
        ) {
            // The column is centred in the circle so the icon and label sit in its middle
            // regardless of the label's height.
            Column(modifier = Modifier.align(Alignment.Center)) {
                // The icon is tinted with the same content colour as the label, so both switch
                // together on press or check.
                AppImage(
                    Modifier.align(Alignment.CenterHorizontally),
                    icon,
                    colorFilter = ColorFilter.tint(contentColor)
                )
                // Equal spacers above and below the label keep it evenly spaced from the icon and
                // the circle's lower edge.
                Spacer(Modifier.height(Dimens.checkBoxRowSpacing))
                // Full width with centred alignment keeps wrapped, multi-line labels centred
                // within the padded area.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.label
                )
                Spacer(Modifier.height(Dimens.checkBoxRowSpacing))
            }
        }
    }
}
