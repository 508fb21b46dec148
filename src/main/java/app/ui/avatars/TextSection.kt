/*
 * Draws a full-width caption banner holding the users caption string, centered in the secondary
 * text color. The banner is filled with the theme's surface-variant color in the small radius
 * shape. Colors, shape and text style are all read from the app's theme composition locals, so the
 * banner follows the current theme.
 */
package app.ui.avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens

@Composable
fun Caption(modifier: Modifier = Modifier) {
    val backgroundColor = LocalAppColors.current.surfaceVariant
    val shape = LocalAppShapes.current.radiusS

    // Padding comes before background, so the fill is inset by spacingM on each side; clip comes
    // after it, so it limits only the content drawn inside to the shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingM)
            .background(backgroundColor, shape)
            .clip(shape)
    ) {
        val text = stringResource(R.string.users_caption)
        val textColor = LocalAppColors.current.textSecondary
        val typography = LocalAppTypography.current.labelLarge

        // Vertical padding of sizeTwo sets the banner height around the single line of text.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.sizeTwo),
            color = textColor,
            textAlign = TextAlign.Center,
            style = typography
        )
    }
}
