/*
 * Builds a graphics-layer block that sets alpha to progress and offsets content by distance ×
 * (itemCount + 1) × (1 − progress).
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

internal fun FadeGraphicsLayer(
    progress: Animatable<Float, AnimationVector1D>,
    isExpanded: Boolean,
    translationDistance: Float,
    itemCount: Int,
): (GraphicsLayerScope) -> Unit = { layer ->
    layer.alpha = progress.value
    val progressInverse = 1f - progress.value
    layer.translationY =
        if (isExpanded) {
            // Expanded content slides along X and collapsed content along Y. With distance −10,
            // itemCount 2 and progress 0.5, X is −15 but Y is 15, because only Y uses the absolute
            // value.
            0f
        } else {
            (abs(translationDistance) + abs(translationDistance) * itemCount) * progressInverse
        }
    layer.translationX =
        if (isExpanded) {
            (translationDistance + translationDistance * itemCount) * (1f - progress.value)
        } else {
            0f
        }
}
