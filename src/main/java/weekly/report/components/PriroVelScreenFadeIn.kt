/*
 * When shouldAnimate is true, launches a 550 ms tween of progress to 0 in the given scope.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun PriroVelScreenFadeIn(
    scope: CoroutineScope,
    shouldAnimate: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
) {
    if (shouldAnimate) {
        // Because the tween is launched, this function returns at once without waiting. The
        // animation lives as long as scope does, and any later animateTo on the same Animatable
        // cancels it.
        scope.launch {
            progress.animateTo(
                targetValue = 0f,
                animationSpec =
                    tween(
                        durationMillis = 550,
                    ),
            )
        }
    }
}
