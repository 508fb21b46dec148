package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Gaps between the items of a screen section. Each xxxGapFor(count) gives the gap for a section of
 * count items; the base spec uses the same gap whatever the count.
 */
open class SpacingSpec(
    val minGap: Dp = 4.dp,
    val smallGap: Dp = 8.dp,
    val mediumGap: Dp = 32.dp,
    val largeGap: Dp = 40.dp,
) {
    open fun minGapFor(count: Int): Dp = minGap

    open fun smallGapFor(count: Int): Dp = smallGap

    open fun mediumGapFor(count: Int): Dp = mediumGap

    open fun largeGapFor(count: Int): Dp = largeGap
}
