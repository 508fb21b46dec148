/*
 * Draws a themed button of fixed height that shows centered text, or a progress spinner in the
 * content color while loading. The caller's modifier gets the height, the theme button clip, the
 * background and the click handler before the horizontal padding, so the padding lies inside the
 * clickable, shaded area.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.theme.colors.textButtonBackground
import app.ui.dimens11.Dimens
import app.ui.modifier.clipToShape

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    height: Dp = Dimens.grid_0_25,
    padding: Dp = Dimens.grid_2,
    contentColor: Color = ThemeLocals.colors.current.contentPrimary,
    backgroundColor: Color = ThemeLocals.colors.current.textButtonBackground,
    onClick: () -> Unit
) {
    // Clicks are disabled while the progress indicator is shown.
    Box(
        modifier = modifier
            .height(height)
            .clipToShape(ThemeLocals.shapes.current.button)
            .background(backgroundColor, RectangleShape)
            .clickable(enabled = !isLoading) { onClick() }
            .padding(horizontal = padding),
        contentAlignment = Alignment.Center
    ) {
        // The spinner replaces the label while loading, and the box keeps its given height because
        // the height is set on the box rather than taken from its content.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressIndicatorSize),
                color = contentColor,
                strokeWidth = Dimens.progressIndicatorStrokeWidth
            )
        } else {
            // The text uses the theme's labelLarge style, with the explicit contentColor taking
            // the place of the style's color.
            val textStyle: TextStyle = ThemeLocals.typography.current.labelLarge
            Text(
                text = text,
                color = contentColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}
