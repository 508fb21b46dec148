/*
 * Graphics-layer block that sets alpha to progress and offsets the content by up to half of
 * distance, vertically when flip is false and horizontally when it is true, so progress 1 brings
 * it to rest.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerFlipProgress(
    private val flip: Boolean,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val distance: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val flip = flip
        val progress = progress
        val distance = distance
        // With distance 200 and progress 0, the offset is 100 on the chosen axis; at progress 1
        // both offsets are 0.
        graphicsLayer.translationY = if (!flip) ((distance * 0.5f) * (1f - progress.value)) else 0f
        graphicsLayer.translationX = if (flip) (-(distance * 0.5f) * (progress.value - 1f)) else 0f
        graphicsLayer.alpha = progress.value
    }
}
