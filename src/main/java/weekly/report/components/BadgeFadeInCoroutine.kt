/*
 * Drives a caller-owned Animatable to 1 after a fixed pause. Both steps suspend, so cancelling the
 * calling coroutine stops the fade partway.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun BadgeFadeInCoroutine(alpha: Animatable<Float, AnimationVector1D>) {
    // Short pause, then fade in fully
    delay(250)
    alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(550)
    )
}
