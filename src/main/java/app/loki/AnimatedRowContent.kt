package app.loki

import app.util.LottieExtensions

/** Lottie orb content; while [onStateChange] is set, a launched effect follows the orb state. */
class AnimatedRowContent(
    val modifier: h1.k_2,
    val size: Float,
    val animatable: N6.b_2,
    val onStateChange: iK.k_2?,
    val compositionResult: N6.q_2,
    val orbState: LokiOrbState,
    val animationState: S0.t0_2,
) : iK.p_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as k0.L_2
        val composer = composerArg as S0.o
        val sized = t0.E0_2.r(modifier, size)
        val lottieModifier = t0.d_2.a(
            LottieExtensions.aspectRatio(compositionResult.value as com.airbnb.lottie.c_2?),
            sized,
            false,
        )
        val composition = animatable.t()
        val changed = composer.O(animatable)
        // Progress is rebuilt only when animatable changes or nothing is stored yet.
        var progress = composer.z()
        val empty = S0.o.a_2.a
        if (changed || progress === empty) {
            progress = AnimatableProgress(animatable, 0)
            composer.s(progress)
        }
        N6.i_2.b(
            composition, progress as Function0<Float>, lottieModifier, false, false, false, false, null, false,
            null, null, null, false, false, null, null, false, composer, 0, 0, 131064,
        )
        val callback = onStateChange
        if (callback == null) {
            // Separate keys for the null and non-null paths keep the effect's stored slot from
            // being reused when the callback appears or disappears. I() closes whichever group was
            // opened.
            composer.P(-1552208003)
        } else {
            composer.P(-1552208002)
            val currentState = scope.a().a.k()
            val isLoading = orbState is LokiOrbState.Loading
            val value = animationState.value
            // `or` is used instead of `||`, so all three calls run on every pass.
            val keysChanged = composer.C(scope) or composer.O(orbState) or composer.C(callback)
            var effect = composer.z()
            if (keysChanged || effect === empty) {
                val created = LokiOrb.StateChangeEffect(animationState, scope, orbState, callback, null)
                composer.s(created)
                effect = created
            }
            // The effect takes currentState, isLoading and the animation value as keys. The effect
            // itself is recreated when scope, orbState or callback changes.
            S0.X_2.f(currentState, isLoading, value, effect as iK.o, composer)
        }
        composer.I()
        return SJ.F_2.a
    }
}
