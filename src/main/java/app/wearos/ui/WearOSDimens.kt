package app.wearos.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The Wear OS setup screens' sizes. */
object WearOSDimens {
    /** The space under the watch's picture. */
    val imageBottomSpacing: Dp = 24.dp
}
