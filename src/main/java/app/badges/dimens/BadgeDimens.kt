package app.badges.dimens

import androidx.compose.ui.unit.dp

/** The badges list's padding from the screen's edges. */
object BadgeDimens {
    val screenPadding = 16.dp
}
