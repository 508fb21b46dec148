/*
 * Draws a full-width clickable tile with an icon, an optional top-end overlay and a centred
 * caption, whose background and caption colours follow the pressed and checked states. One
 * MutableInteractionSource is shared by the click handler and rememberPressedState, so a press
 * recolours the tile while the ripple plays. A click only passes option back through onChecked.
 * The row keeps no checked state of its own, so the caller must feed the new value back in through
 * checked.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.image.renderIcon
import app.interaction.rememberPressedState
import app.options.CheckOption
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens

/**
 * The padding parameter becomes the height of the icon area, not spacing. With enabled false the
 * clickable reports no presses, so only the checked and unchecked colour pairs appear.
 */
@Composable
fun renderCheckRow(
    modifier: Modifier = Modifier,
    option: CheckOption,
    checked: Boolean,
    onChecked: (CheckOption) -> Unit,
    enabled: Boolean,
    text: String,
    icon: Any?,
    padding: Dp,
    colorA: Color = LocalAppColors.current.primaryPressed,
    colorB: Color = LocalAppColors.current.surface,
    colorC: Color = LocalAppColors.current.primaryContainer,
    colorD: Color = LocalAppColors.current.onSurface,
    colorE: Color = LocalAppColors.current.surface,
    colorF: Color = LocalAppColors.current.onSurface,
    content: (@Composable (Boolean, CheckOption) -> Unit)?
) {
    // Remembered so the same source survives recomposition; the clickable writes press
    // interactions into it and rememberPressedState reads them back to choose the colours below.
    val interactionSource = remember { MutableInteractionSource() }
    // Background and text colour pair; the pressed state wins over the checked state
    val colors = if (rememberPressedState(interactionSource).value) {
        colorA to colorB
    } else if (checked) {
        colorC to colorD
    } else {
        colorE to colorF
    }
    // The background is painted in the medium shape and the content is clipped to that shape
    // before clickable, so the ripple stays inside the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.first, LocalAppShapes.current.medium)
            .clip(LocalAppShapes.current.medium)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = { onChecked(option) }
            )
            .padding(horizontal = Dimens.spacingMedium)
    ) {
        Box(
            modifier = Modifier.padding(top = Dimens.spacingMedium).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            renderIcon(
                Modifier.height(padding).fillMaxWidth().padding(top = Dimens.spacingSmall),
                icon
            )
            // When given, the overlay receives the current checked flag and option and is pinned
            // to the top-end corner above the icon.
            if (content != null) {
                Box(modifier = Modifier.align(Alignment.TopEnd)) {
                    content(checked, option)
                }
            }
        }
        // The caption takes the second colour of the chosen pair, so it changes together with the
        // background.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingSmall, bottom = Dimens.spacingLarge),
            color = colors.second,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
    }
}
