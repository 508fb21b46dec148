/*
 * Bundles drawing styles into Sessions and wraps a Sessions in a LineRenderer with a fresh
 * viewport selector.
 */
package app.ui9

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import app.util.ViewportSelector

fun createRenderer(
    size: Float,
    strokeWidth: Float = size / 2,
    lineBrush: Brush,
    shadowBrushGradient: Brush,
    strokeStyle: Stroke =
        Stroke(
            width = 1f,
            cap = StrokeCap.Round)
): Sessions = Sessions(shadowBrushGradient, lineBrush, strokeStyle, strokeWidth)

fun createLineRenderer(renderer: Sessions): LineRenderer =
    LineRenderer(renderer, ViewportSelector())
