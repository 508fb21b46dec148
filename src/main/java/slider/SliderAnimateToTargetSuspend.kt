/*
 * Drives the drag scope from startValue toward targetValue by forwarding each animated value as
 * its difference from the previous one, so the deltas add up to targetValue minus startValue.
 */
package slider

import p0.N_2

class SliderAnimateToTargetSuspend(
    private val startValue: Float,
    private val targetValue: Float,
    private val velocity: Float
) : suspend (N_2) -> Unit {

    override suspend fun invoke(dragScope: N_2) {
        var previousValue = startValue
        val animatable = l0.d_2.a(startValue)
        animatable.c(targetValue, sliderAnimationSpec, velocity) { animatedValue ->
            val delta = animatedValue - previousValue
            dragScope.dragBy(delta)
            previousValue = animatedValue
        }
    }
}
