package axis

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import billing.ActivityResultHandler

object AxisPainterFactory {

    /**
     * Builds the style holder for axis painting; the border defaults to solid black.
     */
    fun createPainter(
        borderStroke: SolidColor = SolidColor(Color.Black),
    ): ActivityResultHandler {

        return ActivityResultHandler(
            borderStroke = borderStroke,
        )
    }
}
