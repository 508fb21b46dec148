/*
 * Suspends while animating the given Color animatable from its current value to a fixed target
 * over a one-second tween; run needs a coroutine.
 */
package app.metrics2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

class MetricValueAnimator(
    private val animatable: Animatable<Color, AnimationVector4D>,
    private val targetValue: Color
) {
    suspend fun run() {
        animatable.animateTo(targetValue = targetValue, animationSpec = tween(1000))
    }
}
