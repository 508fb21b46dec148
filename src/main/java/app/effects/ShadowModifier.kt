package app.effects

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import config.RenderFlags

/**
 * Turns shadow settings into a Modifier. It picks either Compose's built-in shadow or a drawBehind
 * block that draws through ShadowDrawer, depending on RenderFlags.useNativeShadow. It must be
 * invoked during composition because the drawn branch remembers its paint and drawer.
 */
class ShadowModifier(
    private val offsetX: Dp,
    private val blurRadius: Dp,
    private val spread: Float,
    private val offsetY: Dp,
    private val color: Color,
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier =
        if (RenderFlags.useNativeShadow) {
            modifier.shadow(
                elevation = offsetX,
                shape = RoundedCornerShape(blurRadius),
                clip = false
            )
        } else {
            val paint = remember { Paint() }
            // asFrameworkPaint exposes the platform Paint behind paint, so the shadow layer
            // ShadowDrawer sets on one applies when it draws with the other.
            val frameworkPaint = remember(paint) { paint.asFrameworkPaint() }
            val transparentColor = color.copy(alpha = 0f).toArgb()
            val shadowColor = color.copy(alpha = spread).toArgb()
            // The drawer is rebuilt only when a key changes. The colors are ARGB ints, so equal
            // colors compare equal across recompositions.
            val drawer = remember(
                frameworkPaint,
                transparentColor,
                offsetX,
                offsetY,
                shadowColor,
                blurRadius,
                paint
            ) {
                ShadowDrawer(frameworkPaint, transparentColor, offsetX, offsetY, shadowColor, blurRadius, paint)
            }
            modifier.drawBehind(drawer)
        }
}
