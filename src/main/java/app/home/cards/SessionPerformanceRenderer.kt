package app.home.cards

import androidx.compose.runtime.Composable
import app.sections.SessionPerformance

// Item content for the session performance list; every card takes the same flags, as SessionPerformanceList gives them.
internal fun sessionPerformanceRenderer(
    expanded: Boolean,
    enabled: Boolean,
    items: List<SessionPerformance>,
    onItemSelected: (Int, String, Boolean) -> Unit,
    onDismiss: (Int, String) -> Unit
): @Composable (Int, SessionPerformance) -> Unit = { index, sessionPerformance ->
    SessionPerformanceCard(
        index,
        sessionPerformance,
        expanded,
        enabled,
        onItemSelected,
        onDismiss
    )
}
