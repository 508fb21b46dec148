/*
 * Runs a two-stage progress animation: a slow linear climb to 0.98 unless already visible, then a
 * wait until the snapshot flow reports false, then a short finish to 1.0 and the onFinished
 * callback.
 */
package app.onboarding.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.reminders.nav.SupplierDispatcher
import kotlinx.coroutines.flow.first

internal class TimelineAnimationSequence(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onFinished: (() -> Unit)?,
    private val visibleState: MutableState<Boolean>,
    private val progressState: MutableState<Boolean>,
) {
    suspend fun invokeSuspend() {
        // If visible at the start, the 6-second stage is skipped and the wait begins at once.
        if (!visibleState.value) {
            animatable.animateTo(
                0.98f,
                tween(durationMillis = 6000, easing = LinearEasing),
            )
        }
        // Suspends until the snapshot flow emits false
        snapshotFlow(SupplierDispatcher(progressState, 1))
            .first { !it }
        // Becoming visible during the wait ends here, without completing the animation or calling
        // onFinished.
        if (visibleState.value) return
        animatable.animateTo(1.0f, tween(durationMillis = 500))
        onFinished?.invoke()
    }
}
