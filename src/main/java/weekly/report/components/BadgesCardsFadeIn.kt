/*
 * Waits 250 ms, then tweens progress to 1 over 550 ms.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

private suspend fun BadgesCardsFadeIn(progress: Animatable<Float, AnimationVector1D>) {
    // Progress does not move during the delay, so the whole call takes at least 800 ms.
    delay(250L)
    progress.animateTo(
        targetValue = 1f,
        animationSpec =
            tween(
                durationMillis = 550,
            ),
    )
}
