/*
 * Draws a five-stop radial gradient circle whose radius is 1.5 times the canvas width, shifted
 * down by translating the canvas. The matching reverse translation in finally keeps later drawing
 * in the same scope unshifted, even if drawing throws.
 */
package app.gradient

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasGradientDrawer(
    private val gradientColor1: Color,
    private val gradientColor2: Color,
    private val gradientColor3: Color,
    private val gradientColor4: Color,
    private val gradientColor5: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val size: Size = drawScope.size
        val gradientWidth: Float = size.width * 1.5f
        val gradientHeight: Float = size.height * 0.65f
        // The circle keeps drawCircle's default size-centered position, so after the shift its top
        // edge sits 65% of the height above the bottom. For 400×800: radius 600, y 480, top at
        // 280.
        val y: Float = (size.height / 2f) + gradientWidth - gradientHeight

        drawScope.drawContext.transform.translate(left = 0f, top = y)
        try {
            val stops: Array<Pair<Float, Color>> = arrayOf(
                0.0f to gradientColor1,
                0.15f to gradientColor2,
                0.62f to gradientColor3,
                0.85f to gradientColor4,
                1.0f to gradientColor5
            )
            drawScope.drawCircle(
                brush = Brush.radialGradient(
                    *stops,
                    radius = gradientWidth
                ),
                radius = gradientWidth
            )
        } finally {
            // Undoes the earlier shift; -0f is zero.
            drawScope.drawContext.transform.translate(
                left = -0f,
                top = -y
            )
        }
    }
}
