package brarolio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.screens2.GuardianScreenLambda
import p0.U0_2

/**
 * Pointer input handler that lets the user pick a slider point.
 *
 * @property pointsState Current list of slider points.
 * @property onPointSelected Callback to report a selected point and its index.
 * @property selectedIndexState State holding the index of the selected point.
 */
internal class DragPointerHandler(
    private val pointsState: MutableState<List<BraroLioPoint>>,
    private val onPointSelected: (index: Int, point: BraroLioPoint) -> Unit,
    private val selectedIndexState: MutableState<Int?>
) : PointerInputEventHandler {

    /**
     * The handler holds no state of its own. This scope and the three constructor values are
     * passed on unchanged.
     */
    override suspend fun PointerInputScope.invoke() {
        U0_2.d(
            this,
            null,
            null,
            GuardianScreenLambda(
                pointsState,
                onPointSelected,
                selectedIndexState
            )
        )
    }
}
