package topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The settings of a screen's top bar: its elevation, the navigation (back) action and its title. A
 * null action shows no navigation button.
 */
data class TopBarConfig(
    val elevation: Dp,
    val onNavigationClick: (() -> Unit)?,
    val title: String? = null,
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

        /** A flat bar with its title and the back button. */
        fun back(title: String, onNavigationClick: () -> Unit): TopBarConfig =
            TopBarConfig(0.dp, onNavigationClick, title)
    }
}
