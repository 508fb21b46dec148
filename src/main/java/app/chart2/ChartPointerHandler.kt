/*
 * Pointer input handler built from the viewport state, a label reference, an anchor, a size and
 * the transform; its invoke installs no gesture detection, and it keeps only viewportState as a
 * property.
 */
package app.chart2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui9.ChartContext
import plot.Viewport

class ChartPointerHandler(
    labelRef: Any,
    private val viewportState: MutableState<Viewport>,
    anchorOffset: Offset,
    canvasSizePacked: Size,
    transform: ChartContext,
    viewport: Viewport,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
    }
}
