/*
 * Used as a graphicsLayer block: alpha follows the animation value and translationY is 350 × (id +
 * 1) × (1 − value), so at value 0.5 with id 1 the layer sits 350 px down.
 */
package weekly.report.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class FadeInGraphicsLayer(
    private val scaleAnimation: State<Float>,
    private val id: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = scaleAnimation.value
        val noneScaleAnimation = 1 - scaleAnimation.value
        graphicsLayer.translationY = 350f * (id + 1) * noneScaleAnimation
    }
}
