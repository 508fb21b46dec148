/*
 * Draws a Material 3 horizontal divider. thickness has no default, so every caller must choose it,
 * while the colour follows the theme unless a caller overrides it.
 */
package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals

/** A horizontal line of [thickness] in the theme's divider colour. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    thickness: Dp,
    color: Color = ThemeLocals.LocalColors.current.dividerColor,
) {
    // The modifier is passed through unchanged, so the caller controls width and padding.
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
