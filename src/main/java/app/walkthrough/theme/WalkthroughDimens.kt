package app.walkthrough.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The walkthrough's own sizes: the circle cut around a bottom-navigation item it points at, the
 * arrow from the step's card to its target and the card's widest width.
 */
object WalkthroughDimens {
    val highlightRadius: Dp = 32.dp
    val arrowSize: Dp = 24.dp
    val cardMaxWidth: Dp = 360.dp
}
