package app.callbacks2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import layout.PlacementLambda

/**
 * Measure policy that sizes the layout to the maximum constraints where they are bounded.
 */
object EmptyMeasurePolicy : MeasurePolicy {
    /**
     * Created once and shared by every measure pass.
     */
    val placementBlock = PlacementLambda(1)

    /**
     * The measurables are never measured or placed. The size comes straight from maxWidth and
     * maxHeight, or from the minimum on an unbounded axis.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult =
        layout(
            if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth,
            if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight,
            emptyMap(),
            placementBlock,
        )
}
