package app.ui.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals.LocalAppColors

/** How an image placeholder is drawn. */
enum class PlaceholderStyle {
    Default,
}

/**
 * Stands in for an image that is empty or failed to load: [icon] tinted with [tint], centred in
 * the available space clipped to [shape].
 */
@Composable
fun ImagePlaceholder(
    style: PlaceholderStyle = PlaceholderStyle.Default,
    icon: Int = 2131231339,
    shape: Shape = RectangleShape,
    tint: Color = LocalAppColors.current.neutral,
) {
    Box(Modifier.fillMaxSize().clip(shape), contentAlignment = Alignment.Center) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = tint)
    }
}
