/*
 * Animates offsetState's x from its current value to the selected point's x over a duration of
 * 300, feeding each value through OffsetStateSetter, then clears the selection. With no selection
 * it does nothing, and the selected index must be valid for pointsState's list.
 */
package brarolio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun animateSelectedPoint(
    selectedIndexState: MutableState<Int?>,
    pointsState: MutableState<List<BraroLioPoint>>,
    offsetState: MutableState<Offset>,
    onOffsetChange: (Float) -> Unit
) {
    selectedIndexState.value?.let { index ->
        val position = pointsState.value[index].position
        val initial = offsetState.value.x
        val target = Offset(position).x
        val setter = OffsetStateSetter(offsetState, position, onOffsetChange)

        animateFloatValue(
            initialValue = initial,
            targetValue = target,
            duration = 300,
            updateValue = setter,
        )
        selectedIndexState.value = null
    }
}
