/*
 * A graphics-layer block that sets horizontal scale and shifts the layer by the same translation
 * on both axes.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleOffsetLayerBlock(val scale: Float, val translation: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale
        graphicsLayer.translationY = translation
        graphicsLayer.translationX = translation
    }

}
