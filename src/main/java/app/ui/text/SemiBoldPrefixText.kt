/*
 * Renders one paragraph with a semibold prefix followed by normal-weight body text. Each part gets
 * its own color and font size, and both use the display font family. One paragraph style, taking
 * its line height from the prefix style, covers the whole string. Alignment, line limit and
 * overflow are passed straight to Text.
 */
package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.typography.FontFamilies

@Composable
fun SemiBoldPrefixText(
    modifier: Modifier = Modifier,
    semiBoldPrefixText: String,
    semiBoldPrefixTextStyle: TextStyle,
    semiBoldColor: Color = LocalAppColors.current.textPrimary,
    text: String,
    textColor: Color = LocalAppColors.current.textPrimary,
    textStyle: TextStyle,
    textAlign: TextAlign,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    val annotatedString = buildAnnotatedString {
        // The prefix style's line height applies to the whole text
        val totalLength = (semiBoldPrefixText + " " + text).length
        addStyle(ParagraphStyle(lineHeight = semiBoldPrefixTextStyle.lineHeight), 0, totalLength)

        // Only fontSize is taken from semiBoldPrefixTextStyle. The weight is fixed to SemiBold,
        // and letterSpacing comes from Dimens.durationFifteen, the same value the body span uses.
        withStyle(
            SpanStyle(
                color = semiBoldColor,
                fontSize = semiBoldPrefixTextStyle.fontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.displayFontFamily,
                letterSpacing = Dimens.durationFifteen,
            )
        ) {
            append(semiBoldPrefixText)
        }
        // The space sits outside both styled spans, so it gets the paragraph style but neither
        // span's color or size.
        append(" ")
        // textStyle contributes only its fontSize. Its line height and other attributes are
        // ignored, because the paragraph style above comes from the prefix style.
        withStyle(
            SpanStyle(
                color = textColor,
                fontSize = textStyle.fontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.displayFontFamily,
                letterSpacing = Dimens.durationFifteen,
            )
        ) {
            append(text)
        }
    }
    // No style is passed here, so any attribute the spans leave unset falls back to Text's default
    // style.
    Text(
        text = annotatedString,
        modifier = modifier,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines
    )
}
