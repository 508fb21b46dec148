/*
 * Lazy list content that adds exactly one item, which holds every badge group for the given state
 * and passes both callbacks through unchanged.
 */
package app.badges8

import androidx.compose.foundation.lazy.LazyListScope
import app.badges3.Badge
import app.badges7.BadgesListUiState

class BadgesLazyListContent(
    val state: BadgesListUiState,
    val onBadgeClick: (Badge) -> Unit,
    val onAction: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(
        scope: LazyListScope
    ) {
        scope.item {
            BadgeGroups(
                state = state,
                onBadgeClick = onBadgeClick,
                onAction = onAction
            )
        }
    }
}
