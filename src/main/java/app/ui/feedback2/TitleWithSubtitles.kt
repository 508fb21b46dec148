/*
 * Draws a circular progress ring and overlays a centred title with a two-part subtitle. percent is
 * converted to a fraction for the indicator. The subtitle is built as one annotated string whose
 * two spans share weight, font family and colour but take their sizes from headlineSmall and
 * bodyLarge.
 */
package app.ui.feedback2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.typography.displayFontFamily
import app.ui.progress.CircularProgressIndicator

@Composable
fun TitleWithSubtitles(
    modifier: Modifier,
    percent: Int,
    size: Float,
    strokeWidth: Float,
    title: String,
    subtitleBiggerFont: String,
    subtitleSmallerFont: String
) {
    val typography = LocalTypography.current
    val bodyTypography = LocalBodyTypography.current
    val colors = LocalAppColors.current

    // The two parts are appended with no separator, so "72" and "%" render as "72%" in one Text,
    // with the first part larger.
    val combinedSub = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontSize = typography.headlineSmall.fontSize,
                fontWeight = FontWeight.C,
                fontFamily = displayFontFamily,
                color = colors.subtitleColor
            )
        ) {
            append(subtitleBiggerFont)
        }
        withStyle(
            style = SpanStyle(
                fontSize = typography.bodyLarge.fontSize,
                fontWeight = FontWeight.C,
                fontFamily = displayFontFamily,
                color = colors.subtitleColor
            )
        ) {
            append(subtitleSmallerFont)
        }
    }

    // Center alignment stacks the Column over the indicator. Children draw in order, so the text
    // sits above the ring.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Dividing by 100f keeps the result a float, where 45 gives 0.45, whereas integer division
        // would give 0. Values outside 0–100 are passed on unchanged.
        CircularProgressIndicator(
            progress = percent / 100f,
            size = size,
            strokeWidth = strokeWidth,
            shouldRoundEdge = true,
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = title,
                color = colors.titleColor,
                style = bodyTypography.bodySmall
            )
            // No style is set here, so sizes, weight, family and colour come only from the spans.
            Text(text = combinedSub)
        }
    }
}
