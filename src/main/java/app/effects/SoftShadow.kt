package app.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * A soft shadow round the element: a rounded rectangle grown by spread on each side, blurred by blurRadius, in
 * color at alpha.
 */
fun Modifier.softShadow(color: Color, alpha: Float, cornerRadius: Dp, blurRadius: Dp, spread: Dp): Modifier =
    drawBehind {
        val paint = Paint().asFrameworkPaint().apply {
            this.color = android.graphics.Color.TRANSPARENT
            setShadowLayer(blurRadius.toPx(), 0f, 0f, color.copy(alpha = alpha).toArgb())
        }
        val grow = spread.toPx()
        val radius = cornerRadius.toPx()
        drawIntoCanvas {
            it.nativeCanvas.drawRoundRect(-grow, -grow, size.width + grow, size.height + grow, radius, radius, paint)
        }
    }
