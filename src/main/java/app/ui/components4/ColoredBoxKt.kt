/*
 * Draws a round color swatch: a square box clipped to a circle, outlined with a one-size border
 * and filled with the background color. The caller may fix its size or leave sizing to the
 * modifier.
 */
package app.ui.components4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun coloredBox(
    modifier: Modifier = Modifier,
    size: Dp? = null,
    borderColor: Color = ThemeLocals.LocalColors.current.border,
    backgroundColor: Color,
) {
   // A null size keeps the caller's modifier as it is, so the final size comes from that modifier
   // together with aspectRatio(1f).
   val sizedModifier = size?.run { modifier.size(this) } ?: modifier
    // The clip comes before the background in the chain, so the rectangular background is cut to
    // the circle.
    Box(
        modifier = sizedModifier.aspectRatio(1f)
            .clip(CircleShape)
            .border(
                Dimens.sizeOneAlias,
                borderColor,
                CircleShape
            )
            .background(backgroundColor,
            RectangleShape
        )
    )
}
