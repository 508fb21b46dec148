/*
 * Draws a drawable resource as a tappable square icon button, tinted with iconTint, filled with
 * backgroundColor and outlined by borderColor in the theme's button shape. Callers may pass their
 * own interaction source to observe presses; otherwise one is remembered for the composition.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun drawClickableIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    backgroundColor: Color,
    borderColor: Color,
    iconTint: Color,
    padding: Dp = Dimens.iconButtonPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    // The modifier order matters. Clipping first keeps the ripple, background and border inside
    // the button shape. Applying padding before size puts the padding between the border and the
    // icon's fixed drawing area.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier
            .clip(ThemeLocals.shape.button)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onClick() },
            )
            .background(backgroundColor)
            .border(Dimens.borderWidth, borderColor, ThemeLocals.shape.button)
            .padding(padding)
            .size(Dimens.sizeFortyEight),
        tint = iconTint,
    )
}
