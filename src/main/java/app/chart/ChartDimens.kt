/*
 * Fixed sizes for the week chart's padding, line width, height and label area.
 */
package app.chart

import androidx.compose.ui.unit.dp

object ChartDimens {
    val gridPadding = 8.dp
    val lineWidth = 1.dp
    val chartHeight = 120.dp
    val labelHeight = 40.dp
}
