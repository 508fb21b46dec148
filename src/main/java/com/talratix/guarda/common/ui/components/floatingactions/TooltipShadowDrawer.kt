/*
 * Paints a ring of width strokeWidth just inside a shape's outline. The ring is the full outline
 * minus an inset copy, and it is filled with a radial gradient whose center sits at a point on the
 * bounding rectangle's perimeter chosen by the progress value. Each call rebuilds the paths from
 * the current size, so resizing and progress updates take effect on the next draw.
 */
package com.talratix.guarda.common.ui.components.floatingactions

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Dp

/**
 * Draws a gradient border along the outline of the shape, whose center travels
 * around the edges as the progress state changes.
 */
internal class TooltipShadowDrawer(
    private val strokeWidth: Dp,
    private val expandProgressState: State<Float>,
    private val shape: Shape,
    private val colors: List<Pair<Float, Color>>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope): Unit = with(scope) {
        val strokeWidth = strokeWidth.toPx()
        val outsideStroke = Path().apply {
            val outline = shape.createOutline(size, layoutDirection, scope)
            addOutline(outline)
        }
        // Shrinks the outline by strokeWidth on every side, then shifts it by strokeWidth so it
        // stays centered, which leaves the ring between the two paths strokeWidth thick.
        val insideStroke: Path = Path().apply {
            val outline = shape.createOutline(
                size = Size(
                    size.width - (strokeWidth * 2),
                    size.height - (strokeWidth * 2),
                ),
                layoutDirection = layoutDirection,
                density = scope,
            )
            addOutline(outline)
        }.apply {
            translate(Offset(strokeWidth, strokeWidth))
        }
        val path = Path().apply {
            op(outsideStroke, insideStroke, operation = PathOperation.Difference)
        }

        // Progress is read as degrees and wrapped into a fraction: 450 becomes 90, then 0.25.
        val rotation = expandProgressState.value.rem(360f) / 360f
        // Distance along the rectangle's perimeter; for a 100 by 40 box the perimeter is 280, and
        // fraction 0.25 gives 70.
        val offsetX = ((size.width + size.height) * 2f) * rotation
        // Walks the perimeter from the bottom-left corner: up the left edge, right along the top,
        // down the right edge, then left along the bottom. With a 100 by 40 box and offsetX 70, 70
        // is at least 40 and below 140, so the point is on the top edge at x 30, y 0.
        val topOffsetX = when {
            offsetX < size.height -> {
                val translationY = size.height - offsetX
                Offset(x = 0f, y = translationY)
            }

            offsetX < size.width + size.height -> {
                val translationX = offsetX - size.height
                Offset(x = translationX, y = 0f)
            }

            offsetX < (size.height * 2) + size.width -> {
                val translationY = offsetX - size.width - size.height
                Offset(x = size.width, y = translationY)
            }

            else -> {
                val translationX = size.width - (offsetX - size.width - (size.height * 2f))
                Offset(x = translationX, y = size.height)
            }
        }

        clipPath(path = path) {
            // Gradient radius is 2.25 times the larger side, for example 225 for a 100 by 40 box,
            // so the color stops spread well past the box. This local size shadows the DrawScope
            // size.
            val size = size.maxDimension * 2.25f
            val brush = Brush.radialGradient(
                *colors.toTypedArray(),
                center = topOffsetX,
                radius = size,
            )

            // A circle of radius maxDimension around the center covers the whole box, since half
            // the diagonal never exceeds the larger side, so the clipped ring is fully painted.
            drawCircle(
                brush = brush,
                radius = this.size.maxDimension,
                center = center,
            )
        }
    }
}
