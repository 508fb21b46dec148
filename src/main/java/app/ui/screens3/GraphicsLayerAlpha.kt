/*
 * Sets a graphics layer's alpha to one fixed value, as a reusable layer block.
 */
package app.ui.screens3

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlpha(val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alpha
    }
}
