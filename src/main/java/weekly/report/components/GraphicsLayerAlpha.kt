/*
 * Graphics-layer block that sets a layer's alpha to the constructor-supplied value.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlpha(private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alpha
    }
}
