/*
 * When animate is true, reports a default Particle and one of the given size at (startOffset,
 * endOffset), then suspends while alpha fades to 0 over 550 ms. When animate is false, it returns
 * without touching alpha.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import particles.Particle

suspend fun ProgramTransitionBadgesSceneEffect(
    animate: Boolean,
    onBadgesChanged: (List<Particle>) -> Unit,
    startOffset: Float,
    endOffset: Float,
    size: Float,
    alpha: Animatable<Float, AnimationVector1D>
) {

    if (animate) {
        onBadgesChanged(listOf(
            Particle(),
            Particle(size, Offset(startOffset, endOffset))
        ))

        alpha.animateTo(0f, animationSpec = tween(550))
    }
}
