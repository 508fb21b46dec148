/*
 * Graphics-layer block that shifts a layer vertically by a progress-driven share of a distance.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class GraphicsLayerSlide(
    private val progress: Float,
    private val slideDistance: Dp
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val remaining = 1f - progress
        // Progress 0 with a 100 px distance gives 35 px; progress 1 gives none.
        graphicsLayer.translationY = with(graphicsLayer) { slideDistance.toPx() } * 0.35f * remaining
    }
}
