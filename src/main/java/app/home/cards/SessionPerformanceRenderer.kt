package app.home.cards

import androidx.compose.runtime.Composable
import app.sections.SessionPerformance

// Item content for the session performance list; only the last item is animated in.
internal fun sessionPerformanceRenderer(
    expanded: Boolean,
    animateIncoming: Boolean,
    items: List<SessionPerformance>,
    onItemSelected: (Int, String, Boolean) -> Unit,
    onDismiss: (Int, String) -> Unit
): @Composable (Int, SessionPerformance) -> Unit = { index, sessionPerformance ->
    SessionPerformanceCard(
        index,
        sessionPerformance,
        expanded,
        expanded && animateIncoming && index == items.lastIndex,
        onItemSelected,
        onDismiss
    )
}
