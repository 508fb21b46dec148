package topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The settings of a screen's top bar: its elevation and the navigation (back) action. A null
 * action shows no navigation button.
 */
data class TopBarConfig(
    val elevation: Dp,
    val onNavigationClick: (() -> Unit)?
) {
    companion object {
        /**
         * The plain bar: it takes the elevation that follows the content's scroll.
         */
        @Composable
        fun default(
            scrollElevation: Dp,
            onNavigationClick: (() -> Unit)?
        ): TopBarConfig = TopBarConfig(scrollElevation, onNavigationClick)
    }
}
