package app.ui.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Gaps of the screen layouts. */
object LayoutDimens {
    val screenTopSpacing: Dp = 16.dp
}
