package app.ui.progress

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.DpSize

class RingProgressDraw(
    val progress: Float,
    val progressColor: Color,
    val boxSize: DpSize,
    val trackColor: Color
) : Function1<DrawScope, Unit> {
    /**
     * The track rect is drawn second, over the top, so the progress color shows only at the
     * bottom. With progress 0.25 in a 100 px box, the top 75 px show the track.
     */
    override fun invoke(drawScope: DrawScope) {
        // Fill the whole box with the progress color
        drawScope.drawRect(
            color = progressColor,
            size = Size(
                with(drawScope) { boxSize.width.toPx() },
                with(drawScope) { boxSize.height.toPx() }
            )
        )
        // Cover the part from the top that is not done yet with the track color
        drawScope.drawRect(
            color = trackColor,
            size = Size(
                with(drawScope) { boxSize.width.toPx() },
                with(drawScope) { boxSize.height.toPx() } * (1 - progress)
            )
        )
    }
}
