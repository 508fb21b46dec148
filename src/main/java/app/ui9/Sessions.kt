package app.ui9

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Stroke

/** How a line series is drawn: the fill under it, the line's brush and stroke, and the stroke width. */
class Sessions(
    val shadowBrushGradient: Brush,
    val lineBrush: Brush,
    val strokeStyle: Stroke,
    val strokeWidth: Float,
)
