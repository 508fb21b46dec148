package app.ui.item

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of a selectable method row (the MFA setup screen's SMS and e-mail rows). */
object MethodItemDimens {
    val iconSize: Dp = 24.dp
    val borderWidth: Dp = 1.dp
}
