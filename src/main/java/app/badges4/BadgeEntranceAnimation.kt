/*
 * Waits 800 ms, then animates the shared progress from its current value up to 1 over 500 ms,
 * which brings the badges in.
 */
package app.badges4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun BadgeEntranceAnimation(
    progress: Animatable<Float, AnimationVector1D>,
) {
    delay(
        timeMillis = 800
    )
    progress.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 500)
    )
}
