package ui.learnmore

import androidx.compose.ui.unit.dp

/** The learn more screen's sizes: its header image and its loading placeholders. */
object ComponentSizes {
    val iconSize = 240.dp
    val shimmerHeightSmall = 16.dp
    val shimmerHeightMedium = 24.dp
    val shimmerHeightLarge = 120.dp
}
