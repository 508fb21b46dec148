package dimens

import story.SparkleSize

/** Layout size constants. */
internal object Dimens {
    const val collapsedHeight = 80f
    const val expandedHeight = 304f

    /**
     * Icon sizes run from large to small; each pair is passed to SparkleSize.
     */
    val largeIconSize = SparkleSize(29, 34)
    val mediumIconSize = SparkleSize(21, 23)
    val smallIconSize = SparkleSize(16, 17)
    const val startOffset = -24f
    const val padding = 20f
    const val buttonHeight = 64f
    const val imageHeight = 160f
    const val spacing = 60f
}
