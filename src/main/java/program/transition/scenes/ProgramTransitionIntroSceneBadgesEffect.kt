/*
 * When animate is true, reports two zero-size particles at the two given offset pairs. In either
 * case alpha then fades to 0 over 550 ms, so a false animate still hides whatever this alpha
 * controls.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import particles.Particle

suspend fun ProgramTransitionIntroSceneBadgesEffect(
    animate: Boolean,
    onUpdate: (List<Particle>) -> Unit,
    startOffset: Float,
    endOffset: Float,
    secondStartOffset: Float,
    secondEndOffset: Float,
    alpha: Animatable<Float, AnimationVector1D>
) {
    if (animate) {
        onUpdate(listOf(
            Particle(0f, Offset(startOffset, endOffset)),
            Particle(0f, Offset(secondStartOffset, secondEndOffset)),
        ))
    }

    alpha.animateTo(0f, animationSpec = tween(550))
}
