/*
 * When revealed is true, launches an animation of the value back to 0 over 550 ms; otherwise does
 * nothing, and never waits for the animation.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SessionsStartCoroutine(
    scope: CoroutineScope,
    revealed: Boolean,
    progressAnimatable: Animatable<Float, AnimationVector1D>,
) {
    if (revealed) scope.launch { progressAnimatable.animateTo(0f, tween(550)) }
}
