package shimmer

import androidx.compose.ui.unit.dp

/**
 * Sizes of the loading placeholders.
 */
object PlaceholderDimens {
    val titleHeight = 20.dp
    val titleWidth = 160.dp
    val headerHeight = 120.dp
    val rowHeight = 96.dp
}
