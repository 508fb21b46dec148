package app.ui.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the small shared components' icons. */
object ComponentDimens {
    val iconSize: Dp = 24.dp
    val iconSpacing: Dp = 8.dp
    val iconButtonSize: Dp = 40.dp
}
