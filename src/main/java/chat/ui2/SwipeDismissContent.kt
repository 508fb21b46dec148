/*
 * Turns a swipe-to-dismiss state into row-scoped background content that draws from the current
 * swipe progress.
 */
package chat.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable

fun swipeDismissContent(dismissState: SwipeToDismissBoxState): @Composable RowScope.() -> Unit = {
    DismissBackground(dismissState.progress)
}
