/*
 * Draws a drawable resource as an icon centered in a square container filled with a shaped
 * background color. The container defaults to the theme's medium shape and the Dimens icon sizes.
 */
package app.ui.components4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalShapes

@Composable
fun showText(
    modifier: Modifier = Modifier,
    background: Color,
    style: Shape = LocalShapes.current.medium,
    padding: Dp = Dimens.iconContainerSize,
    id: Int,
    padding2: Dp = Dimens.iconSize,
    iconColor: Color? = null,
    val2: String? = null,
) {
    // The shape only outlines the background fill; the content is not clipped to it.
    Box(
        modifier =
        modifier
        .background(background, style)
        .size(padding),
        contentAlignment = Alignment.Center,
    ) {
        // A null iconColor leaves the image untinted; otherwise ColorFilter.tint recolors it. val2
        // is the accessibility description and may be null.
        Image(
            painter = painterResource(id),
            contentDescription = val2,
            modifier = Modifier.size(padding2),
            colorFilter = iconColor?.let { ColorFilter.tint(it) },
        )
    }
}
