/*
 * Used as a graphicsLayer block: scaleX is 0.1 × id × (1 − animation value), so with id 5 and
 * value 0.2, scaleX is 0.4.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLayer(
    private val id: Float,
    private val scaleAnimation: Animatable<Float, *>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val noneScaleAnimation = 1f - scaleAnimation.value
        graphicsLayer.scaleX = 0.1f * id * noneScaleAnimation
    }
}
