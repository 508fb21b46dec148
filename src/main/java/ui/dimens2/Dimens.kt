package ui.dimens2

import androidx.compose.ui.unit.dp

/**
 * Reusable component dimensions.
 *
 * Please keep these organised by size from smallest to biggest.
 */
internal object Dimens {
    /**
     * Values ascend from smallest to biggest. Insert new sizes in order.
     */
    val SMALL_SPACING = 3.dp
    val MEDIUM_SPACING = 6.dp
    val LARGE_SPACING = 10.dp
}
