/*
 * Measures a content child, then a background child capped at the content size plus padding on
 * each side, and passes both to ShadowPlacer. The layout keeps the content's own size, and the
 * children must arrive content first, background second.
 */
package app.effects

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class PaddedMeasurePolicy(
    private val padding: Int,
    private val shadowOffset: Int,
    private val shadowHeight: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Inhalt messen
        val contentPlaceable = measurables[0].measure(constraints)
        val backgroundMeasurable = measurables[1]

        // Hintergrund um die Einrückung auf jeder Seite vergrößert messen
        val doublePadding = padding * 2
        // The minimum sizes stay 0, so the background may come out smaller. With padding 10 and
        // content 100×40 it is capped at 120×60.
        val backgroundPlaceable = backgroundMeasurable.measure(
            Constraints(
                maxWidth = contentPlaceable.width + doublePadding,
                maxHeight = doublePadding + contentPlaceable.height
            )
        )

        // The padded background therefore spills past the reported bounds, and the surrounding
        // layout leaves no room for it.
        val totalWidth = contentPlaceable.width
        val totalHeight = contentPlaceable.height

        return layout(
            totalWidth,
            totalHeight,
            placementBlock = ShadowPlacer(shadowOffset, padding, shadowHeight, backgroundPlaceable, contentPlaceable)
        )
    }
}
