/*
 * Holds the sizes of the personal-goal cards in a composition local.
 */
package weekly.report.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The weekly report's personal-goal cards' sizes. */
data class ReportDimens(val cardWidth: Dp = 296.dp, val spacingTiny: Dp = 4.dp, val sizeForty: Dp = 40.dp)

/**
 * Readers without a provider get every default size.
 */
val LocalReportDimens = staticCompositionLocalOf { ReportDimens() }
