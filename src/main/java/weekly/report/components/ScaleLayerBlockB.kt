/*
 * A graphics-layer block that sets only the layer's horizontal scale from scale, with no other
 * property assigned.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerBlockB(val scale: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale
    }

}
