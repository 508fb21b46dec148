package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes of a text box that grows with its text. */
object TextFieldDimens {
    /** The height a growing text box stops at (it scrolls beyond). */
    val maxHeight: Dp = 160.dp
}
