/*
 * Finishes a gesture by animating from startFraction to endFraction inside a drag on sliderState
 * at default priority, with targetValue passed as the starting velocity. It then calls onEnd if it
 * is set.
 */
package slider

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.MutatePriority
class SliderGestureEndSuspend(
    private val sliderState: SliderDraggableState,
    private val startFraction: Float,
    private val endFraction: Float,
    private val targetValue: Float,
    private val onEnd: Function0<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val animationSpec = sliderAnimationSpec
        sliderState.drag(MutatePriority.Default) {
            SliderAnimateToTargetSuspend(
                startValue = startFraction,
                targetValue = endFraction,
                velocity = targetValue
            ).invoke(this)
        }
        // Runs only after drag returns; a null onEnd is skipped.
        onEnd?.invoke()
    }
}
