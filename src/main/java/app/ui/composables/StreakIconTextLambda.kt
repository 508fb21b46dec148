/*
 * Builds a composable lambda that ignores both of its arguments and, only when label is non-null,
 * draws label as an icon centred in a small rounded box filled with color. Function parameter
 * types are contravariant, so this lambda fits the (Boolean, CheckOption) overlay slot of
 * renderCheckRow.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.image.ImageOptions
import app.image.renderIcon
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes

fun streakIconTextLambda(
    label: Any?,
    padding: Dp?,
    color: Color,
    size: Dp,
    interactive: Boolean
): @Composable (Boolean, Any?) -> Unit = { _, _ ->
    if (label != null) {
        // With a null padding the box has no fixed height and wraps the icon; otherwise padding
        // sets its height.
        Box(
            modifier = (if (padding != null) Modifier.height(padding) else Modifier)
                .background(color, LocalAppShapes.current.small)
        ) {
            // The icon is tinted with the theme surface colour and scaled to fit the given size
            // height.
            renderIcon(
                Modifier.align(Alignment.Center).height(size),
                label,
                scale = ImageOptions.Scale.Fit,
                tint = LocalAppColors.current.surface,
                // Non-interactive icons are drawn with the disabled filter
                colorFilter = if (!interactive) DisabledIconFilter else null
            )
        }
    }
}
