package axis

import androidx.compose.ui.graphics.SolidColor

/**
 * The style of an axis line that AxisPainterFactory builds and AxisPainterRenderer draws with.
 */
class AxisPainter(
    val borderStroke: SolidColor,
)
