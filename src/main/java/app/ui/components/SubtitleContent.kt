/*
 * Shows a horizontally centered column with an optional image, a heading-style title and a
 * caption-style subtitle drawn from the subTitle string. The title is formatted from titleRes with
 * two strings from ScreenHelper as arguments, and the offsets ScreenHelper reports for those
 * strings decide which ranges get the theme highlight color.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper

@Composable
fun SubtitleContent(
    modifier: Modifier,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    subTitle: String,
    icon: Int? = null,
    titleTextAlign: TextAlign? = null,
    subtitleTextAlign: TextAlign? = null
) {
    val highlightStyle = SpanStyle(color = ThemeLocals.LocalColors.current.highlight)
    // subtitleRes feeds only this first highlight string; the visible subtitle text comes from
    // subTitle.
    val firstHighlight = ScreenHelper.getStringResource(subtitleRes, -1)
    val secondHighlight = ScreenHelper.getStringResource(null, -1)
    // Both lookups get the same argument array and differ only in the string searched for; a
    // negative result means that string is not highlighted.
    val firstIndex = ScreenHelper.indexOfFormatArg(titleRes, arrayOf(firstHighlight, secondHighlight), firstHighlight)
    val secondIndex = ScreenHelper.indexOfFormatArg(titleRes, arrayOf(firstHighlight, secondHighlight), secondHighlight)
    // The title is formatted with both highlights, which are then styled where they occur.
    val title = buildAnnotatedString {
        append(ScreenHelper.getStringResource(titleRes, firstHighlight, secondHighlight))
        if (firstIndex >= 0) {
            // addStyle takes an exclusive end, so with firstIndex 6 and a four-character
            // highlight, characters 6 to 9 are tinted.
            addStyle(highlightStyle, firstIndex, firstHighlight.length + firstIndex)
        }
        if (secondIndex >= 0) {
            addStyle(highlightStyle, secondIndex, secondHighlight.length + secondIndex)
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no icon, neither the image nor its spacer is emitted, so the title sits at the top.
        if (icon != null) {
            Image(painter = painterResource(icon), contentDescription = null)
            Spacer(modifier = Modifier.height(Dimens.iconSpacing))
        }
        // A null alignment leaves Text on its default alignment.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.textPrimary,
            textAlign = titleTextAlign,
            style = ThemeLocals.LocalHeading.current.medium
        )
        Spacer(modifier = Modifier.height(Dimens.contentPadding))
        Text(
            text = subTitle,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.textPrimary,
            textAlign = subtitleTextAlign,
            style = ThemeLocals.LocalCaption.current.regular
        )
    }
}
