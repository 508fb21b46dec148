/*
 * Graphics layer block that shifts content down by a fifth of dpOffset times the remaining
 * progress: dpOffset 40 at progress 0.5 gives 0.2 × 0.5 × 40 = 4 dp, converted to pixels.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class ProgressOffsetLayer(
    val progress: Float,
    val dpOffset: Float,
) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        val progressFactor = 1f - progress
        graphicsLayerScope.translationY =
            with(graphicsLayerScope) { dpOffset.dp.toPx() } * (progressFactor * 0.2f)
    }
}
