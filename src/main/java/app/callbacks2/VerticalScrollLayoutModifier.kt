/*
 * Measures the text field's child without a height limit, then reports a height no greater than
 * the incoming maximum and hands placement to AdjustLambda with that height.
 */
package app.callbacks2

import androidx.compose.ui.layout.I_2
import androidx.compose.ui.layout.U_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.layout.X_2
import androidx.compose.ui.text.input.P_2
import app.unit.ConstraintsOps

data class VerticalScrollLayoutModifier(
    val scrollerPosition: DraggableScrollState,
    val cursorOffset: Int,
    val transformedText: P_2,
    val textLayoutResultProvider: () -> SelectionLayoutMapper?,
) : I_2 {

    override fun measure_3p2s80s(
        scope: X_2,
        measurable: U_2,
        constraints: Long
    ): W_2 {
        // Measure with an unbounded height, then clamp the reported height to the incoming maximum
        val placeable = measurable.r0(ConstraintsOps.copy(constraints, maxHeight = Int.MAX_VALUE))
        // placeable.d_5 is capped at the incoming maximum: for example, 900 against a maximum of
        // 300 gives a layout height of 300.
        val height = placeable.d_5.coerceAtMost(ConstraintsOps.maxHeight(constraints))
        val width = placeable.a_7
        val layout = AdjustLambda(this, placeable, height)
        return scope.R0(width, height, emptyMap(), layout)
    }
}
