/*
 * Draws a Lottie animation from compositionResult inside a modifier set to width size with the
 * composition's aspect ratio, and drives it through a remembered AnimatableProgress. Only when
 * onStateChange is non-null does it also remember a LokiOrb.StateChangeEffect and pass it to
 * S0.X_2.f. Both remembered objects are rebuilt only when their keys change, so ordinary
 * recompositions reuse them.
 */
package app.loki

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.util.LottieExtensions

/** Lottie orb content; while [onStateChange] is set, a launched effect follows the orb state. */
class AnimatedRowContent(
    val modifier: Modifier,
    val size: Float,
    val animatable: N6.b_2,
    val onStateChange: Function1?,
    val compositionResult: N6.q_2,
    val orbState: LokiOrbState,
    val animationState: MutableState,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as AnimatedVisibilityScope
        val composer = composerArg as Composer
        val sized = modifier.width(size)
        val lottieModifier = t0.d_2.a(
            LottieExtensions.aspectRatio(compositionResult.value as com.airbnb.lottie.c_2?),
            sized,
            false,
        )
        val composition = animatable.t()
        val changed = composer.changedInstance(animatable)
        var progress = composer.rememberedValue()
        val empty = Composer.Empty
        if (changed || progress === empty) {
            progress = AnimatableProgress(animatable, 0)
            composer.updateRememberedValue(progress)
        }
        N6.i_2.b(
            composition, progress as Function0<Float>, lottieModifier, false, false, false, false, null, false,
            null, null, null, false, false, null, null, false, composer, 0, 0, 131064,
        )
        val callback = onStateChange
        // Distinct replace-group keys keep the slots of the null and non-null branches apart when
        // onStateChange switches between them. Both branches close at the shared endReplaceGroup.
        if (callback == null) {
            composer.startReplaceGroup(-1552208003)
        } else {
            composer.startReplaceGroup(-1552208002)
            val currentState = scope.a().a.k()
            // isLoading is true only for LokiOrbState.Loading.
            val isLoading = orbState is LokiOrbState.Loading
            val value = animationState.value
            // Uses or rather than || so that every changed() call runs on each pass.
            // Short-circuiting would skip slot reads and misalign the ones that follow.
            val keysChanged = composer.changed(scope) or composer.changedInstance(orbState) or composer.changed(callback)
            var effect = composer.rememberedValue()
            if (keysChanged || effect === empty) {
                val created = LokiOrb.StateChangeEffect(animationState, scope, orbState, callback, null)
                composer.updateRememberedValue(created)
                effect = created
            }
            S0.X_2.f(currentState, isLoading, value, effect as Function2, composer)
        }
        composer.endReplaceGroup()
        return Unit
    }
}
