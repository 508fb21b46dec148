/*
 * A graphics-layer block where variant 0 sets horizontal scale from value, and any other variant
 * sets alpha instead.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerScaleOrAlphaBlock(val value: Float, val variant: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (variant) {
            0 -> graphicsLayer.scaleX = value
            else -> graphicsLayer.alpha = value
        }
    }
}
