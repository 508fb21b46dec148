package shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The shimmer placeholder over this element while [visible] (its content loading), in [shape]. */
fun Modifier.shimmerModifier(visible: Boolean, shape: Shape = RectangleShape): Modifier =
    if (visible) shimmer(visible = true, shape = shape) else this
