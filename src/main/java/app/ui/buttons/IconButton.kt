/*
 * Draws a drawable resource as a themed icon button, tinted with the theme's primary content color
 * and given no content description. The caller's modifier is clipped to the theme button shape,
 * optionally made clickable, then given a background, padding and the icon size.
 */
package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.theme.colors.iconButtonBackground
import app.ui.dimens11.Dimens
import app.ui.modifier.clipToShape

@Composable
internal fun IconButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    backgroundColor: Color = ThemeLocals.colors.current.iconButtonBackground,
    isClickable: Boolean = true,
    padding: Dp = Dimens.grid_2,
    onClick: () -> Unit = {}
) {
    val iconPainter: Painter = painterResource(id = iconRes)

    // Clipping comes before clickable and background, so the click ripple and the rectangular
    // background are both cut to the button shape.
    val shapedModifier = modifier.clipToShape(ThemeLocals.shapes.current.button)
    // The click handler is only attached when the button is clickable.
    val clickModifier = if (isClickable) shapedModifier.clickable { onClick() } else shapedModifier

    // Padding comes after the background and before size, so the background covers the icon size
    // plus the padding on each side.
    Icon(
        painter = iconPainter,
        contentDescription = null,
        modifier = clickModifier
            .background(backgroundColor, RectangleShape)
            .padding(padding)
            .size(Dimens.iconSize),
        tint = ThemeLocals.colors.current.contentPrimary
    )
}
