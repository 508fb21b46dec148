/*
 * Groups fixed layout sizes: float heights, padding, spacing and a negative start offset, plus
 * three SparkleSize values each built from two dp amounts.
 */
package dimens

import androidx.compose.ui.unit.dp
import story.SparkleSize

/** Layout size constants. */
internal object Dimens {
    const val collapsedHeight = 80f
    const val expandedHeight = 304f

    val largeIconSize = SparkleSize(29.dp, 34.dp)
    val mediumIconSize = SparkleSize(21.dp, 23.dp)
    val smallIconSize = SparkleSize(16.dp, 17.dp)
    const val startOffset = -24f
    const val padding = 20f
    const val buttonHeight = 64f
    const val imageHeight = 160f
    const val spacing = 60f
}
