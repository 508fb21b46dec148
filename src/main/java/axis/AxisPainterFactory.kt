/*
 * Builds an AxisPainter holding only a solid border brush, which defaults to opaque black.
 */
package axis

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object AxisPainterFactory {

    fun createPainter(
        borderStroke: SolidColor = SolidColor(Color.Black),
    ): AxisPainter {

        return AxisPainter(
            borderStroke = borderStroke,
        )
    }
}
