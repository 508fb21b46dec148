/*
 * A graphics-layer block that writes value into the layer's alpha; both branches of the variant
 * check assign alpha.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerAlphaOrScaleBlock(val value: Float, val variant: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (variant) {
            0 -> graphicsLayer.alpha = value
            else -> graphicsLayer.alpha = value
        }
    }

}
