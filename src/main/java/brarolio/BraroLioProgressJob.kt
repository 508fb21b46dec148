/*
 * Runs one progress sequence for the slider. It selects the point at pathStartIndex and animates
 * the left offset from 0 to 1. Only when animated, it then waits, fills the right offset and the
 * progress in turn, and animates the progress back to zero. Each step suspends until it finishes.
 */
package brarolio

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

suspend fun BraroLioProgressJob(
    points: MutableState<List<BraroLioPoint>>,
    selectedIndex: Int?,
    pathStartIndex: Int?,
    selectedPoint: MutableState<BraroLioPoint?>,
    animated: Boolean,
    delay: Long,
    leftAnimatable: MutableFloatState,
    onAnimationEnd: () -> Unit,
    leftOffsetAnimatable: MutableFloatState,
    rightOffsetAnimatable: MutableFloatState,
) {
    // Empty points, a null index or an out-of-range start index end the job before any state
    // changes, and onAnimationEnd is not called.
    if (points.value.isEmpty() || selectedIndex == null) return
    if (pathStartIndex == null) return
    val selectedPointNewValue = points.value.getOrNull(pathStartIndex)
        ?: return
    selectedPoint.value = selectedPointNewValue

    runProgressAnimation { value: Float -> leftOffsetAnimatable.floatValue = value }

    // Without animation, the left offset still runs its full 400 ms step before onAnimationEnd.
    if (!animated) {
        onAnimationEnd()
        return
    }
    kotlinx.coroutines.delay(delay)

    runProgressAnimation { value: Float -> rightOffsetAnimatable.floatValue = value }
    runProgressAnimation { value: Float -> leftAnimatable.floatValue = value }

    // Animates the progress back from its current value to zero.
    animateFloatValue(
        leftAnimatable.floatValue,
        0.0f,
        400,
    ) { value: Float -> leftAnimatable.floatValue = value }
    onAnimationEnd()
}
