package app.theme.shape

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner sizes of the shapes the app draws outside its theme's shapes (the weekly report's goal cards' shadow). */
object ShapeSizes {
    val shadowCornerRadius: Dp = 12.dp
}
