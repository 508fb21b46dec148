/*
 * Hands the caller two circle configs built from the given centres and opacities. It then waits
 * 250 ms and tweens progress to 1 over 550 ms.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import app.ui.background.BackgroundCircleConfig
import kotlinx.coroutines.delay

private suspend fun PriroVelScreenAnimation(
    onGoalsChanged: (List<BackgroundCircleConfig>) -> Unit,
    firstGoalCenterX: Float,
    firstGoalCenterY: Float,
    firstGoalMaxOpacity: Float,
    secondGoalCenterX: Float,
    secondGoalCenterY: Float,
    secondGoalMaxOpacity: Float,
    progress: Animatable<Float, AnimationVector1D>,
) {
    // Both circles get the same fixed 28f and 0f arguments; only their centres and third arguments
    // differ.
    val goals =
        listOf(
            BackgroundCircleConfig(
                Offset(firstGoalCenterX, firstGoalCenterY),
                28f,
                firstGoalMaxOpacity,
                0f,
            ),
            BackgroundCircleConfig(
                Offset(secondGoalCenterX, secondGoalCenterY),
                28f,
                secondGoalMaxOpacity,
                0f,
            ),
        )
    // The caller receives the circles before the delay, so they are set before progress starts to
    // rise.
    onGoalsChanged(goals)
    // Progress stays where it was during these 250 ms, so the call takes at least 800 ms in total.
    delay(250L)

    progress.animateTo(
        targetValue = 1f,
        animationSpec =
            tween(
                durationMillis = 550,
            ),
    )
}
