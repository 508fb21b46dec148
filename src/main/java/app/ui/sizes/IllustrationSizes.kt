package app.ui.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of illustrations shown in sheets and empty states. */
object IllustrationSizes {
    val animation: Dp = 160.dp
}
