/*
 * A graphics-layer block that sets only the layer's horizontal scale from scale and assigns
 * nothing else.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerBlock(val scale: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale
    }

}
