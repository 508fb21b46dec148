package weekly.report.text

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The report's text style for its page descriptions; without one the theme's style is used. */
data class ReportTextStyle(val style: TextStyle? = null)

val ReportTextStyleLocal = staticCompositionLocalOf { ReportTextStyle() }
