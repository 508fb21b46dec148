package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Unlike PriroVelScreenFadeIn, this suspends the caller for the full 550 ms until progress
 * reaches 0.
 */
private suspend fun PriroVelFadeInStep(progress: Animatable<Float, AnimationVector1D>) {
    progress.animateTo(
        targetValue = 0f,
        animationSpec =
            tween(
                durationMillis = 550,
            ),
    )
}
