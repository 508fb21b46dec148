package app.pair

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/**
 * Layout block that gives a small element the height of one text line and centres it in that line, so a bullet
 * lines up with the first line of the text beside it.
 */
class CenteredOffsetLayoutBlock(
    private val lineHeight: TextUnit,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val lineHeightPx = with(scope) { lineHeight.roundToPx() }
        val height = maxOf(lineHeightPx, placeable.height)
        return scope.layout(placeable.width, height) {
            placeable.place(0, (height - placeable.height) / 2)
        }
    }
}
