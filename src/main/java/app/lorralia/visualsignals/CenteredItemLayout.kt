/*
 * Custom measure policy for one session tab in the row: it measures the child with the incoming
 * constraints, then widens the first and last items by half the box width left over so they can
 * sit centered, and hands placement to PlaceableLayout with the left offset.
 */
package app.lorralia.visualsignals

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.lorralia.session2.SessionStep

class CenteredItemLayout(private val boxScope: BoxWithConstraintsScope, private val index: Int, private val items: List<SessionStep>):
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Half of the box width that this item leaves unused; e.g. a 400 px box and a 100 px item
        // give 150, so the first item becomes 250 px wide and is placed at x 150.
        val offset = (with(scope) { boxScope.maxWidth.roundToPx() } - placeable.width) / 2
        // Only the first and the last item get extra space so they can be centered
        val leftOffset = if (this.index == 0) offset else 0
        val rightOffset = if (this.index != items.lastIndex) 0 else offset
        val width = placeable.width + leftOffset + rightOffset
        return scope.layout(
            width,
            placeable.height,
            emptyMap(),
            PlaceableLayout(placeable, leftOffset)
        )
    }
}
