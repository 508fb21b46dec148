package brarolio

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that lets the user pick a slider point.
 *
 * @property pointsState Current list of slider points.
 * @property onPointSelected Callback to report a selected point and its index.
 * @property selectedIndexState State holding the index of the selected point.
 */
internal class DragPointerHandler(
    private val pointsState: MutableState<List<BraroLioPoint>>,
    private val onPointSelected: (index: Int?, point: BraroLioPoint?) -> Unit,
    private val selectedIndexState: MutableState<Int?>
) : PointerInputEventHandler {

    /**
     * The handler holds no state of its own. A tap selects the point closest to it.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { tapOffset ->
                val items = pointsState.value
                // A null result (no point found) flows through as a null index, so the callback
                // receives nulls and the selection is cleared.
                val tappedPoint = findClosestPoint(tapOffset.packedValue, items)
                // indexOf returns the first equal element, so duplicate points always resolve to
                // the lowest index.
                val tappedIndex = tappedPoint?.let { items.indexOf(it) }
                // The callback runs before selectedIndexState is updated, so it still sees the
                // previous selection.
                onPointSelected(tappedIndex, tappedPoint)
                selectedIndexState.value = tappedIndex
            },
        )
    }
}
