/*
 * Draws a sized placeholder by handing every argument on to currentWarmUp; the PlaceholderSize is
 * split into separate height and width, and no listener is attached.
 */
package app.ui.image

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.compose.screen.ThemeLocals
import components.currentWarmUp

/**
 * Default colors are read from the current theme locals at composition, so they follow whichever
 * theme encloses the call.
 */
@Composable
fun PlaceholderImage(
    modifier: Modifier = Modifier,
    placeholderConfig: PlaceholderSize,
    resId: Int = R.drawable.ic_android_black_24dp,
    shape: Shape = RectangleShape,
    backgroundColor: Color = ThemeLocals.LocalAppColors.current.placeholderBackground,
    textColor: Color = ThemeLocals.LocalAppColors.current.placeholderTextColor
) {
    currentWarmUp(
        modifier = modifier,
        placeholderHeight = placeholderConfig.height,
        placeholderWidth = placeholderConfig.width,
        textColor = textColor,
        shape = shape,
        backgroundColor = backgroundColor,
        imageId = resId,
        listener = null
    )
}
