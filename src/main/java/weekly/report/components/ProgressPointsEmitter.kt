/*
 * On each emit call with nonzero progress, passes the callback a single background circle whose
 * center is placed from the origin and the current progress value.
 */
package weekly.report.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

class ProgressPointsEmitter(
    val progressState: MutableFloatState,
    val onPointsChanged: (List<BackgroundCircleConfig>) -> Unit,
    val originX: Float,
    val originY: Float,
) {
    fun emit() {
        val value = progressState.floatValue
        // Zero progress sends nothing, so the callback keeps its last list; with originY 1000 and
        // progress 30 the center y is 1000 × 0.22 + 30 = 250.
        if (value != 0f) {
            onPointsChanged(
                listOf(
                    BackgroundCircleConfig(
                        center = Offset(originX, originY * 0.22f + value),
                        strokeWidth = 24,
                        midHeight = originY,
                        minHeight = 0f
                    )
                )
            )
        }
    }
}
