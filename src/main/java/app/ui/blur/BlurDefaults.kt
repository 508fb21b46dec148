package app.ui.blur

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The blur of the frosted banners over the screen. */
object BlurDefaults {
    val radius: Dp = 20.dp
}
