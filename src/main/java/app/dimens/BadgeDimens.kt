package app.dimens

import androidx.compose.ui.unit.dp

/** Sizes of a badge in the badges list: its padding, the gap under its picture and its title's width. */
object BadgeDimens {
    val HorizontalPadding = 4.dp
    val MiddlePadding = 4.dp
    val TextWidth = 88.dp
    val IconSize = 72.dp
    val Spacing = 8.dp
}
