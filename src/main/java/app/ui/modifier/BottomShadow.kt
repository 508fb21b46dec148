package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

/**
 * A divider line of [borderWidth] along the bottom edge with a shadow of [elevation] cast below it.
 */
fun Modifier.bottomShadow(elevation: Dp, borderWidth: Dp): Modifier =
    shadow(elevation = elevation, shape = RectangleShape, clip = false).drawBehind {
        val y = size.height - borderWidth.toPx() / 2
        drawLine(Color.Black.copy(alpha = 0.08f), Offset(0f, y), Offset(size.width, y), borderWidth.toPx())
    }
