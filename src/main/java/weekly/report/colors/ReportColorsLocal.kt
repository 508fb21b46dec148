/*
 * Holds the weekly report pages' spacing and padding values and shares them through a static
 * composition local.
 */
package weekly.report.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The weekly report pages' layout values. */
data class ReportColors(
    val topSpacing: Dp = 24.dp,
    val badgePadding: Dp = 16.dp,
    val singleBadgePadding: Dp = 24.dp,
    val textSpacing: Dp = 8.dp,
    val badgeTopSpacing: Dp = 32.dp,
    val badgeBottomSpacing: Dp = 24.dp,
)

/**
 * Readers without a provider get ReportColors() with every default.
 */
val ReportColorsLocal = staticCompositionLocalOf { ReportColors() }
