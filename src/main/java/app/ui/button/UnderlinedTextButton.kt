/*
 * Shows centered, link-styled text built from a format string resource with a second string
 * inserted into it. The inserted part is made bold and underlined. The whole padded Box handles
 * the click.
 */
package app.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun UnderlinedTextButton(
    modifier: Modifier,
    prefixRes: Int,
    textRes: Int,
    onTextButtonWithUnderlinedTextOnTheEndClick: () -> Unit,
) {

    val text = stringResource(textRes)
    // prefixRes is used as a format string whose argument is the text. For example, a format of
    // "Read %1$s" with text "terms" gives "Read terms".
    val formatted = stringResource(prefixRes, text)
    // Start of the inserted text inside the formatted string, negative when it is not found
    val textStart = formatted.indexOf(text)
    val annotatedString = buildAnnotatedString {
        append(formatted)
        // indexOf returns the first match, so if the prefix already contains the same words, that
        // earlier match is styled. In the example, start 5 and end 10 cover "terms". When nothing
        // matches, the string is shown unstyled.
        if (textStart >= 0) {
            addStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                ),
                start = textStart,
                end = textStart + text.length,
            )
        }
    }

    Box(
        modifier = modifier
            .clickable { onTextButtonWithUnderlinedTextOnTheEndClick() },
    ) {
        Text(
            text = annotatedString,
            modifier = Modifier.padding(Dimens.spacingSmall),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.link,
        )
    }
}
