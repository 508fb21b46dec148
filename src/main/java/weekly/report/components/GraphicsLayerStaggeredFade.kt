/*
 * Graphics-layer block that fades content and slides it up as alpha rises; at alpha 0,
 * staggerIndex 1 starts 1600 px lower.
 */
package weekly.report.components

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerStaggeredFade(
    private val alpha: Float,
    private val staggerIndex: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alpha
        graphicsLayer.translationY = 800f * (staggerIndex + 1) * (1f - alpha)
    }
}
