/*
 * Turns taps on the chart into label presses. While the pointer-input coroutine runs, each tap
 * goes to a MarkerHitHandler built from the shared hit-area state, the transform and the press
 * callback.
 */
package app.chart2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui9.ChartContext
import app.ui9.HitArea
import plot.DataPoint2

/**
 * Wrapper responsible for detecting clicks
 */
class ChartPointerInputHandler(
    private val labelShapes: MutableState<List<HitArea>>,
    private val transform: ChartContext,
    private val onLabelPress: ((Offset, DataPoint2<*>) -> Unit),
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures suspends and keeps handling taps until the coroutine is cancelled.
        detectTapGestures(
            onTap = MarkerHitHandler(
                labelShapes = labelShapes,
                transform = transform,
                onLabelPress = onLabelPress,
            )
        )
    }

}
