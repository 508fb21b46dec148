/*
 * Wraps PlaceholderImage with loader defaults: medium size, a circular shape, the theme's loader
 * color and an image-outline drawable in place of the default icon.
 */
package app.ui.image

import com.talratix.guarda.R
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.screen.ThemeLocals

@Composable
fun PlaceholderLoader(
    modifier: Modifier = Modifier,
    placeholderConfig: PlaceholderSize = PlaceholderSize.Medium,
    textColor: Color = ThemeLocals.LocalAppColors.current.placeholderLoaderColor,
    backgroundColor: Color = ThemeLocals.LocalAppColors.current.placeholderBackground,
    shape: Shape = CircleShape
) {
    // The drawable is fixed here, so callers of this function cannot choose another image; every
    // other argument is passed through.
    PlaceholderImage(
        modifier = modifier,
        placeholderConfig = placeholderConfig,
        resId = R.drawable.ic_image_outline_24,
        shape = shape,
        backgroundColor = backgroundColor,
        textColor = textColor
    )
}
