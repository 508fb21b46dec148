package app.ui.shapes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of the shared controls. */
object Corners {
    /** A button's corner radius, the theme's medium radius (RoundedCornerShapes.radiusM). */
    val button: Dp = 12.dp
}
