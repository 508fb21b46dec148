/*
 * Same as ColorProvider but accepts any DataPoint2 type; drawWeekChart uses it to colour columns
 * in band mode.
 */
package app.chart

import androidx.compose.ui.graphics.Color
import plot.DataPoint2

class ModeColorProvider(
    private val color: Color
) : (Int, DataPoint2<*>) -> Color {
    override fun invoke(index: Int, point: DataPoint2<*>): Color {
        return color
    }
}
