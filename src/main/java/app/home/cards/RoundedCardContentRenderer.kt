/*
 * Picks what fills the box: a centered placeholder when isEmpty is true, otherwise the session's
 * performance details. Only isEmpty decides this, not itemCount.
 */
package app.home.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.sections.SessionPerformance

// Content of the CardWithRoundedCorners holding a session's performance details.
internal fun roundedCardContentRenderer(
    isEmpty: Boolean,
    itemCount: Int,
    content: (Int, String) -> Unit,
    sessionPerformance: SessionPerformance,
    showHeader: Boolean
): @Composable BoxScope.() -> Unit = {
    if (isEmpty) {
        // The lambda has a BoxScope receiver, which is what makes Modifier.align available here to
        // center the placeholder.
        EmptyPlaceholder(modifier = Modifier.align(Alignment.Center))
    } else {
        SessionPerformanceDetails(
            itemCount,
            content,
            sessionPerformance,
            showHeader
        )
    }
}
