/*
 * Draws one brush-filled circle at a fixed center and radius. Because it implements (DrawScope) ->
 * Unit, an instance can be handed straight to drawBehind.
 */
package app.goals2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.drawing.drawBrushCircle

/**
 * Draws the gradient circle behind a goal card.
 */
class GoalBackgroundDrawer(
    private val brush: Brush,
    private val center: Offset,
    private val radius: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawBrushCircle(brush, center, radius, 0f, 1f, 1f)
    }
}
