/*
 * Holds shadow defaults and a Modifier extension that runs a ShadowModifier inside composed, so
 * its remembered state is kept per element.
 */
package app.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import spacing.Spacing

val defaultColor = Color.Black

val defaultBlurRadius = 16.dp

val defaultOffset = 7.dp

fun Modifier.drawColoredShadow(
    color: Color = defaultColor,
    alpha: Float = 0.3f,
    blurRadius: Dp = defaultBlurRadius,
    offsetY: Dp = Spacing.spacingNone,
    offsetX: Dp = defaultOffset,
): Modifier {
    // Alpha is passed on as spread, which the drawn path uses as the shadow color's alpha. The
    // default 0.3 gives a 30 % opaque shadow.
    val shadowModifier = ShadowModifier(
        offsetX = offsetX,
        blurRadius = blurRadius,
        spread = alpha,
        offsetY = offsetY,
        color = color
    )
    return this.composed { shadowModifier(this) }
}
