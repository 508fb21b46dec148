/*
 * When trigger is true, this passes the callback two background circle configs built from the
 * given offsets and sizes, then suspends while scaleAnim runs a 550 ms tween to 0. When trigger is
 * false it returns at once and neither the callback nor the animation runs.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import app.ui.background.BackgroundCircleConfig

internal suspend fun ProgressAnimationEffect(
    trigger: Boolean,
    onAnimationTriggered: (generate: List<BackgroundCircleConfig>) -> Unit,
    firstOffsetX: Float,
    firstOffsetY: Float,
    firstSize: Float,
    secondOffsetX: Float,
    secondOffsetY: Float,
    secondSize: Float,
    scaleAnim: Animatable<Float, AnimationVector1D>
) {
    if (trigger) {
        onAnimationTriggered(
            listOf(
                BackgroundCircleConfig(
                    Offset(firstOffsetX, firstOffsetY),
                    28f,
                    firstSize,
                    0f
                ),
                BackgroundCircleConfig(
                    Offset(secondOffsetX, secondOffsetY),
                    20f,
                    secondSize,
                    0f
                )
            )
        )
        // This runs after the callback, so the circles are reported before the suspend; the
        // calling coroutine stays suspended until the tween ends or is cancelled.
        scaleAnim.animateTo(0f, animationSpec = tween(550))
    }
}
