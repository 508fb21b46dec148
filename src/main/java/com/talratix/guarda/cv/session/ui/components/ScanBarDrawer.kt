package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.shape.ShapeDimens

/**
 * Draws a rounded bar anchored to the right edge whose width is the given fraction (0.0 to 1.0) of the canvas width.
 */
class ScanBarDrawer(
    private val colorValue: Color,
    private val progress: State<Float>
) : Function1<DrawScope, Unit> {

    /**
     * Nothing is drawn at progress 0 or below, and values above 1 are not clamped.
     */
    override fun invoke(drawScope: DrawScope) {
        val currentProgress = progress.value
        if (currentProgress > 0f) {
            val width = drawScope.size.width
            val height = drawScope.size.height

            val filledWidth = width * currentProgress
            val remainingWidth = width - filledWidth

            // Draw from the end: skipped region on left (invisible), filled on right
            val offsetY = 0f

            // For example, width 400 and progress 0.25 give a 100 px bar starting at x 300.
            val topLeft = Offset(remainingWidth, offsetY)

            drawScope.drawRoundRect(
                color = colorValue,
                topLeft = topLeft,
                size = Size(filledWidth, height),
                cornerRadius = CornerRadius(
                    with(drawScope) { ShapeDimens.cornerRadius.toPx() },
                    with(drawScope) { ShapeDimens.cornerRadius.toPx() }
                )
            )
        }
    }
}
