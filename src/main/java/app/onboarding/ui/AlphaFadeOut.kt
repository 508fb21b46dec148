/*
 * Suspends while animating the alpha Animatable to 0 over one second, only when shouldFade was
 * true at construction; otherwise it returns at once.
 */
package app.onboarding.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal class AlphaFadeOut(
    private val shouldFade: Boolean,
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun invokeSuspend() {
        if (shouldFade) {
            alphaAnimatable.animateTo(0.0f, tween(durationMillis = 1000))
        }
    }
}
