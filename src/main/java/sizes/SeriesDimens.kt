/*
 * Fixed dp sizes for the series screen's header, loading placeholders and divider.
 */
package sizes

import androidx.compose.ui.unit.dp

/**
 * Sizes of the series screen.
 */
object SeriesDimens {
    val headerHeight = 240.dp
    /**
     * Equal to headerHeight, 240dp.
     */
    val headerLoaderHeight = 240.dp
    val headerGradientHeight = 96.dp
    val episodeCountLoaderHeight = 20.dp
    val descriptionTitleLoaderHeight = 20.dp
    val descriptionLoaderHeight = 40.dp
    val dividerThickness = 1.dp
}
