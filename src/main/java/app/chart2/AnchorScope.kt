/*
 * Carries a data point, its canvas pixel offset, the canvas size and the density into each label
 * composable.
 */
package app.chart2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import plot.DataPoint2

data class AnchorScope(
    val data: DataPoint2<*>,
    val offset: Offset,
    val canvasSize: Size,
    val density: Density,
)
