/*
 * Reports one particle of the given size at (startOffset, endOffset), waits 250 ms, then suspends
 * while alpha rises to 1 over 550 ms, so the fade-in ends about 800 ms after the call.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay
import particles.Particle

suspend fun ProgramTransitionIntroSceneAnimation(
    onBadgesChanged: (List<Particle>) -> Unit,
    startOffset: Float,
    endOffset: Float,
    size: Float,
    alpha: Animatable<Float, AnimationVector1D>
) {

    onBadgesChanged(listOf(
        Particle(size, Offset(startOffset, endOffset))
    ))

    delay(250L)

    alpha.animateTo(1f, animationSpec = tween(550))

}
