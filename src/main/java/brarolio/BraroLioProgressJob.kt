package brarolio

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import TJ.u_2
import rL.N_2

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
    // Returns before touching any state, and without calling onAnimationEnd, while the points are
    // empty or either index is null.
    if (points.value.isEmpty() || selectedIndex == null) return
    if (pathStartIndex == null) return
    val selectedPointNewValue = u_2.i0(pathStartIndex, points.value) as BraroLioPoint?
        ?: return
    selectedPoint.value = selectedPointNewValue

    // The left offset animation always runs to the end; animated only decides whether the later
    // steps run.
    runProgressAnimation { value: Float -> leftOffsetAnimatable.value = value }

    if (!animated) {
        onAnimationEnd()
        return
    }
    N_2.b(delay)

    runProgressAnimation { value: Float -> rightOffsetAnimatable.value = value }
    runProgressAnimation { value: Float -> leftAnimatable.value = value }

    // Animates the progress back from its current value to zero.
    animateFloatValue(
        leftAnimatable.d(),
        0.0f,
        400,
    ) { value: Float -> leftAnimatable.value = value }
    onAnimationEnd()
}
