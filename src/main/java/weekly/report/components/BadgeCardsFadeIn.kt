/*
 * Tweens progress down to 0 over 550 ms, suspending until it arrives.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun BadgeCardsFadeIn(
    shouldAnimate: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
) {
    // With shouldAnimate false, progress keeps its value and the call returns at once.
    if (shouldAnimate) {
        progress.animateTo(
            targetValue = 0f,
            animationSpec =
                tween(
                    durationMillis = 550,
                ),
        )
    }
}
