package app.ui.icons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The icons' sizes: regular, as beside a line of text. */
object IconSizes {
    val regular: Dp = 24.dp
}
