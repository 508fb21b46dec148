package app.clientselection.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Sizes of the client selection's client cards. */
object ClientCardDimens {
    /** The part of a client's name that matches the search. */
    val highlightFontSize = 14.sp
    val verticalPadding = 14.dp
}
