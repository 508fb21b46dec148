/*
 * Graphics layer block that shifts content down by a tenth of dpOffset, scaled by the progress
 * still remaining: with dpOffset 40, progress 0 gives 4 dp in pixels and progress 1 gives none.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class ProgressFadeLayer(
    val progress: Float,
    val dpOffset: Float,
) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        val factor = 1f - progress
        graphicsLayerScope.translationY =
            with(graphicsLayerScope) { dpOffset.dp.toPx() } * 0.1f * factor
    }
}
