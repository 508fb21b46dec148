package chartdimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The mood development chart's size on the success page. */
object MoodChartDimens {
    val height: Dp = 160.dp
}
