/*
 * Launches a coroutine in the caller's scope that waits 250 ms, then tweens the shared float
 * Animatable to 1 over 550 ms.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressAnimationLauncher(
    val animatable: Animatable<Float, AnimationVector1D>,
) {
    fun CoroutineScope.launchAnimation() {
        launch {
            delay(250L)
            animatable.animateTo(1f, tween(550))
        }
    }
}
