/*
 * Builds a report header: a top spacer sized from the report color local, a formatted title line,
 * and body text with each highlight bolded, all stacked in one Column that takes the caller's
 * modifier. The body text is filled from the highlights and then scanned for them, so the
 * highlights serve both as format arguments and as the spans to bold.
 */
package weekly.report.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import weekly.report.colors.ReportColorsLocal
import weekly.report.text.ReportTextStyleLocal
import app.ui.resources.ScreenHelper

@Composable
fun ProgressReportHeader(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    highlights: List<String>,
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(ReportColorsLocal.current.topSpacing))
        ReportTitle(title)
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        HighlightedText(text, highlights)
    }
}

@Composable
fun ReportTitle(title: String) {
    // The string resource id is formatted with the title as its only argument.
    Text(
        text = ScreenHelper.formatString(2131969925, arrayOf(title)),
        color = ThemeLocals.colors.current.textPrimary,
        textAlign = TextAlign.Start,
        style = ThemeLocals.typography.current.bodyMedium
    )
}

@Composable
fun HighlightedText(
    text: String,
    highlights: List<String>,
) {
    val baseStyle = ReportTextStyleLocal.current.style ?: ThemeLocals.emphasisTypography.current.titleSmall

    // Highlights fill the format placeholders in order; fewer highlights than placeholders makes
    // String.format throw, and extra ones are ignored.
    val formatted = String.format(text, *highlights.toTypedArray())

    val spanStyles = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    val builder = StringBuilder(16)
    builder.append(formatted)

    // Only the first occurrence of each highlight is bolded, and a highlight that is missing or
    // empty adds no visible span; for text "Ran %s km" with ["5"], the span covers index 4 to 5.
    highlights.forEach { highlight ->
        val index = formatted.indexOf(highlight)
        if (index != -1) {
            spanStyles.add(
                AnnotatedString.Range(
                    start = index,
                    end = index + highlight.length,
                    item = baseStyle.copy(fontWeight = FontWeight.Bold).toSpanStyle()
                )
            )
        }
    }

    val result = AnnotatedString(
        text = builder.toString(),
        spanStyles = spanStyles.map { AnnotatedString.Range(it.item, it.start, it.end) }
    )

    val resolvedStyle = ReportTextStyleLocal.current.style ?: ThemeLocals.emphasisTypography.current.titleSmall

    // Text past three lines is cut with an ellipsis.
    Text(
        text = result,
        color = ThemeLocals.colors.current.textSecondary,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = resolvedStyle
    )
}
