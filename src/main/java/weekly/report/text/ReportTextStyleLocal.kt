package weekly.report.text

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The report's text styles for its page descriptions, titles and subtitles; without one the theme's style is used. */
data class ReportTextStyle(
    val style: TextStyle? = null,
    val titleStyle: TextStyle? = null,
    val subtitleStyle: TextStyle? = null,
)

val ReportTextStyleLocal = staticCompositionLocalOf { ReportTextStyle() }
