/*
 * Measures every child with the incoming constraints and reports the largest size those
 * constraints allow, whatever the children measured. Placing the measured children is left to
 * PlacementDispatcher.
 */
package app.callbacks2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.layout.PlacementDispatcher

object InlineMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        return layout(maxWidth, maxHeight, emptyMap(), PlacementDispatcher(placeables, 1))
    }
}
