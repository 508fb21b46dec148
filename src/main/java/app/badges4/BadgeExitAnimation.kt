/*
 * Animates the shared progress back to 0 over 500 ms, but only when called with visible true; with
 * false it returns at once.
 */
package app.badges4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun BadgeExitAnimation(
    visible: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
) {
    if (visible) {
        progress.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 500)
        )
    }
}
