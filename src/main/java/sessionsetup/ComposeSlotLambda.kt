/*
 * Renders one composable slot body chosen by an integer selector, casting the stored target and
 * callback to the types that branch needs. Selector 0 renders the route for a navigation observer.
 * Any other value renders preview content with the Dp taken from the second argument and the
 * no-argument callback.
 */
package sessionsetup

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.navigation18.ActivityNavigationObserver

class ComposeSlotLambda(
    private val target: Any,
    private val callback: Any,
    private val selector: Int,
) {
    @Composable
    fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (selector) {
            0 -> {
                val observer = target as ActivityNavigationObserver
                val action = callback as (Any?) -> Any?

                RouteLambda.Route(observer, action, null)
            }

            else -> {
                val uiState = target as WelsaRoUiState
                val action = callback as () -> Unit
                val f = p2 as Dp

                val welsaRoState = uiState.previewState
                // With no preview state nothing is emitted, so the slot stays empty instead of
                // failing.
                if (welsaRoState != null) {
                    WelsaRoContent(welsaRoState, f, action)
                }
            }
        }
    }
}
