/*
 * Starts animating `scale` up to 1 over 550 ms in the caller's scope, and at the same moment
 * reports a start and an end particle to `onCircles`.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import particles.Particle

fun PtMessageTransitionSequence(
    scope: CoroutineScope,
    onCircles: (List<Particle>) -> Unit,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    radius: Float,
    scale: Animatable<Float, AnimationVector1D>
) {
    // `launch` does not suspend, so `onCircles` runs right away while the animation continues;
    // cancelling `scope` stops it.
    scope.launch {
        scale.animateTo(1f, tween(550))
    }

    onCircles(
        listOf(
            Particle(0f, Offset(startX, startY)),
            Particle(radius, Offset(endX, endY)),
        )
    )
}
