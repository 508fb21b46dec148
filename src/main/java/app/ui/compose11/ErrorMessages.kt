/*
 * Compose pieces for an error screen. ErrorContent stacks an AboutYou title, with one placeholder
 * highlighted, above its description. These sit in a column that fills the screen, is padded at
 * the sides and scrolls vertically. HighlightedText builds an AnnotatedString whose colours come
 * from ThemeLocals. ErrorText draws plain body text in the theme text colour.
 */
package app.ui.compose11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.errors.ErrorScreenDimens
import app.onboarding4.AboutYou
import app.compose.screen.ThemeLocals
import app.ui.components.AppSpacer
import app.ui.dimens11.Dimens

@Composable
fun ErrorText(text: String) {
    val colors = ThemeLocals.colors
    val typography = ThemeLocals.typography
    Text(
        text = text,
        color = colors.current.textColor,
        style = typography.current.bodyMedium
    )
}

@Composable
fun ErrorContent(aboutYou: AboutYou) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = ErrorScreenDimens.startPadding, end = ErrorScreenDimens.endPadding)
            .verticalScroll(rememberScrollState())
    ) {
        AppSpacer(Modifier.height(Dimens.spacingTinyAlias))
        HighlightedText(aboutYou.title, aboutYou.titlePlaceholder)
        AppSpacer(Modifier.height(Dimens.spacingTinyAlias))
        ErrorText(aboutYou.description)
    }
}

// Shows the first occurrence of [highlighted] inside [text] in the highlight colour.
@Composable
fun HighlightedText(text: String, highlighted: String) {
    // indexOf returns -1 when the placeholder is absent, and then no highlight is added. For
    // example, "Hello you" with "you" gives start 6 and highlights characters 6 to 9.
    val startIndex = text.indexOf(highlighted)
    val builder = AnnotatedString.Builder()

    with(builder) {
        append(text)
        pushStyle(SpanStyle(color = ThemeLocals.colors.current.textColor, fontWeight = FontWeight.Normal))
        // The highlight covers exactly the placeholder's length from its first match, so later
        // repeats of the placeholder stay unhighlighted.
        if (startIndex >= 0) {
            addStyle(
                SpanStyle(
                    color = ThemeLocals.colors.current.highlightColor,
                    fontWeight = FontWeight.Normal
                ),
                startIndex,
                startIndex + highlighted.length
            )
        }
    }
    val labelTypography = ThemeLocals.labelTypography
    Text(
        text = builder.toAnnotatedString(),
        style = labelTypography.current.labelLarge
    )
}
