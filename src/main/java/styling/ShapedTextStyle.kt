package styling

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * Holds a size, a [Shape] and a [TextStyle] for drawing text.
 */
class ShapedTextStyle(
    val size: Float,
    val shape: Shape,
    val textStyle: TextStyle
)
