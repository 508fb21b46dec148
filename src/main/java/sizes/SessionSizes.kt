package sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the upcoming session's rows: their icon and its container. */
object SessionSizes {
    val iconContainerSize: Dp = 40.dp
    val iconSize: Dp = 24.dp
}
