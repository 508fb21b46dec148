/*
 * Suspends through one exit step: it reports two particles to `onCircles`, waits 250 ms, then
 * animates `scaleAnimatable` down to 0 over 550 ms.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay
import particles.Particle

suspend fun PtMessageBubbleSequence(
    enabled: Boolean,
    onCircles: (List<Particle>) -> Unit,
    centerX: Float,
    centerY: Float,
    startRadius: Float,
    endRadius: Float,
    scale: Float,
    scaleAnimatable: Animatable<Float, AnimationVector1D>
) {
    // When disabled, it returns at once without reporting particles or touching the animatable.
    if (!enabled) return
    onCircles(
        listOf(
            Particle(0f, Offset(centerX, centerY)),
            Particle(scale, Offset(startRadius, endRadius)),
        )
    )
    delay(250)
    scaleAnimatable.animateTo(0f, tween(550))
}
