/*
 * Waits 250 ms, then animates the value to 1 over 550 ms, suspending until that finishes.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun SessionsFadeInCoroutine(
    progressAnimatable: Animatable<Float, AnimationVector1D>,
    ) {
    kotlinx.coroutines.delay(250L)
    progressAnimatable.animateTo(1f, tween(550))
}
