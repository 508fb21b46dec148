/*
 * Two overloads draw a bullet row: the resource one turns its string into an AnnotatedString and
 * hands off to the styled one, which does all the layout.
 */
package bullets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens

/** A text with a round bullet before it, in the bullet's colour (the text's own colour unless given). */
@Composable
fun BulletText(bulletSize: Dp, textRes: Int, color: Color = LocalAppColors.current.textPrimary, style: TextStyle, modifier: Modifier = Modifier) {
    // stringResource reads the string during composition, so the text follows the current locale
    // and configuration.
    BulletText(bulletSize = bulletSize, text = AnnotatedString(stringResource(textRes)), color = color, style = style, modifier = modifier)
}

/** The same bullet before a styled text (the troubleshooting screen's entries with arguments). */
@Composable
fun BulletText(bulletSize: Dp, text: AnnotatedString, color: Color = LocalAppColors.current.textPrimary, style: TextStyle, modifier: Modifier = Modifier) {
    // Top alignment keeps the bullet next to the first line when the text wraps.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.smallSpacing), verticalAlignment = Alignment.Top) {
        // Top padding equal to the bullet size moves the dot down by its own diameter: with 6 dp,
        // it spans 6 to 12 dp from the row's top.
        Box(Modifier.padding(top = bulletSize).size(bulletSize).background(color, CircleShape))
        // The text takes the bullet's colour, so one value tints both.
        Text(text = text, style = style, color = color)
    }
}
