/*
 * Moves the particles to their end positions and then fades in the scene: onTranslate gets the new
 * list, and after a 250 ms pause alphaAnim runs from its current value to 1 over 550 ms.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay
import particles.Particle

internal suspend fun BadgesSceneEffect(
    onTranslate: (List<Particle>) -> Unit,
    endX: Float,
    endY: Float,
    exhaleTransitionSize: Float,
    alphaAnim: Animatable<Float, AnimationVector1D>,
) {
    onTranslate(
        listOf(
            Particle(),
            Particle(
                radius = exhaleTransitionSize,
                offset = Offset(endX, endY),
            ),
        ),
    )
    // The call suspends until the fade ends, so a caller awaiting it resumes about 800 ms later.
    delay(250)
    alphaAnim.animateTo(1f, animationSpec = tween(550))
}
