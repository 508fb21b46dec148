package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii as sizes, for what draws round a card itself (a card's shadow): the card's is the card shape's 12 dp. */
object CornerRadii {
    val card: Dp = 12.dp
    val banner: Dp = 16.dp
}
