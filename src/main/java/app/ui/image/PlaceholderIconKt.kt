package app.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/**
 * Fills the available space and shows a centered circular progress indicator.
 *
 * @param size The size of the progress indicator.
 * @param color The color of the progress indicator.
 * @param background Optional background color of the filled area.
 */
@Composable
fun PlaceholderIcon(
    modifier: Modifier = Modifier,
    size: Dp = Dimens.sizeIcon,
    color: Color = ThemeLocals.LocalAppColors.current.iconColor,
    background: Color? = null,
) {
    // The box takes all the space its parent allows, so the indicator is centered in that area
    // rather than sized to itself.
    Box(
        modifier = modifier
            .fillMaxSize()
            .let {
                // Without a background, no modifier is added, so anything the caller's modifier
                // already draws stays visible.
                if (background != null) it.background(background, RectangleShape) else it
            },
        contentAlignment = Alignment.Center,
    ) {
        // Only the box fills; the indicator keeps the given size.
        CircularProgressIndicator(
            modifier = Modifier
                .size(size),
            color = color,
            strokeWidth = Dimens.progressStrokeWidth,
        )
    }
}
