package styling

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Holds a size, a [Shape] and a [TextStyle] for drawing text.
 */
class ShapedTextStyle(
    val size: Dp,
    val shape: Shape,
    val textStyle: TextStyle
) {
    /** The size, under the name the buttons read it by: their height. */
    val height: Dp get() = size
}
