/*
 * Draws an icon through drawPauseIcon, moved vertically by the offset held in offsetState. It then
 * draws a rounded rectangle that covers the whole draw area, first as a stroke and then as a fill.
 * The radius in pixels is used both as the rectangle's corner radius and as an argument to the
 * icon drawing.
 */
package app.ui.components4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DrawBehindCircle(
    private val radius: Dp,
    private val offsetState: MutableState<Float>,
    private val width: Dp,
    private val fillColor: Color,
    private val strokeColor: Color,
    private val brushState: MutableState<Brush>,
    private val gradientStart: Color,
    private val gradientEnd: Color,
    private val highlightColor: Color,
    private val shadowColor: Color) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Dp becomes pixels at the scope's density, so 8.dp at density 2 gives 16 px.
            val cornerRad = radius.toPx()

            // Draw the icon shifted vertically by the current offset
            val offsetValue = offsetState.value
            // Moves the canvas down by the offset while the icon is drawn, so a negative offset
            // moves it up.
            drawContext.transform.translate(0f, offsetValue)
            try {
                drawPauseIcon(
                    brushState,
                    cornerRad,
                    width,
                    gradientStart,
                    gradientEnd,
                    highlightColor,
                    shadowColor
                )

            } finally {
                // Undoing the shift in finally also runs if the icon drawing throws. This keeps
                // the rectangle below at its original position.
                drawContext.transform.translate(-0f, -offsetValue)
            }

            // Build a rounded rect path
            val shape = Path()

            // The rect spans from the origin to the full draw size, so the shape matches the
            // bounds of the modified element.
            val topRounded = Rect(Offset.Zero, Offset(size.width, size.height))

            val rounded = RoundRect(
                left = topRounded.left,
                top = topRounded.top,
                right = topRounded.right,
                bottom = topRounded.bottom,
                cornerRadius = CornerRadius(cornerRad)
            )
            shape.addRoundRect(rounded)

            // Stroke outline of the rounded rect
            val strokePx = width.toPx()
            val stroke = Stroke(width = strokePx)

            drawPath(
                path = shape,
                color = strokeColor,
                style = stroke
            )

            // Fill the same rounded rect
            drawPath(path = shape, color = fillColor)

        }
    }
}
