package app.home.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the home tab's session history cards and of the session dialog's icon. The code names
 * them only; the values are plain choices on the app's 4 dp grid.
 */
object SessionPerformanceDimens {
    val indicatorSize: Dp = 48.dp
    val indicatorStrokeWidth: Dp = 4.dp
    val cardHeight: Dp = 168.dp
    val cardWidth: Dp = 240.dp
    val cardPadding: Dp = 16.dp
    val dialogIconSize: Dp = 64.dp
}
