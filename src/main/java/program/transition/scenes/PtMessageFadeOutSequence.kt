/*
 * Fades the inner animatable to 0 after a 250 ms pause, but only when the outer one is exactly at
 * 1.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun PtMessageFadeOutSequence(
    outerScale: Animatable<Float, AnimationVector1D>,
    innerScale: Animatable<Float, AnimationVector1D>
) {
    // Any value other than exactly 1f, including mid-animation values, skips the whole sequence.
    if (outerScale.value != 1f) return
    delay(250)
    innerScale.animateTo(0f, tween(550))
}
