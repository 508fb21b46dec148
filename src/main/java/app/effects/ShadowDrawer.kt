/*
 * Draws a rounded-rectangle shadow behind content. The fill color and an Android shadow layer are
 * set on the framework paint, then a rectangle covering the whole draw area is drawn with the
 * shape paint. The canvas is saved before and restored after, so the optional scale does not reach
 * later drawing.
 */
package app.effects

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import spacing.Spacing

class ShadowDrawer(
    private val paint: android.graphics.Paint,
    private val color: Int,
    private val blurRadius: Dp,
    private val offsetY: Dp,
    private val shadowColor: Int,  // ARGB
    private val cornerRadius: Dp,
    private val shape: Paint
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val baseOffset = Spacing.spacingNone

        with(drawScope) {
            val canvas = drawContext.canvas
            paint.color = color
            paint.setShadowLayer(blurRadius.toPx(), baseOffset.toPx(), offsetY.toPx(), shadowColor)
            canvas.save()
            // This branch runs only if Spacing.spacingNone is positive. The scale grows the box by
            // that offset on each side: 4 px on a 100 px width gives 4/100*2+1 = 1.08, i.e. 108
            // px.
            if (baseOffset > 0.dp) {
                // Fläche vom Mittelpunkt aus um den Versatz auf jeder Seite vergrößern
                val scaleX = baseOffset.toPx() / size.width * 2f + 1f
                val scaleY = baseOffset.toPx() / size.height * 2f + 1f
                val centerX = center.x
                val centerY = center.y
                if (scaleX != 1f || scaleY != 1f) {
                    canvas.translate(centerX, centerY)
                    canvas.scale(scaleX, scaleY)
                    canvas.translate(-centerX, -centerY)
                }
            }
            canvas.drawRoundRect(
                0f,
                0f,
                size.width,
                size.height,
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                shape
            )
            canvas.restore()
        }
    }
}
