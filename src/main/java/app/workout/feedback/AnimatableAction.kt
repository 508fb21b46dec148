package app.workout.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A report page header's layer (variant 4): it shows as far as the page's progress has come, fading in with it and
 * out again when the page ends.
 */
class AnimatableAction(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val variant: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        if (variant == 4) layer.alpha = progress.value
    }
}
