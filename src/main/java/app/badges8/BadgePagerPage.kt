/*
 * Supplies a pager's page content as an object. For each page index it draws that page's badge
 * card, reports the pager's current page, and forwards card clicks along with the clicked badge.
 */
package app.badges8

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import domain.badges.LastBadgeAchieved

class BadgePagerPage(
    private val pageItems: List<LastBadgeAchieved>?,
    private val onPageSelected: (Int) -> Unit,
    private val pagerState: PagerState,
    private val selectable: Boolean,
    private val onBadgeClick: (LastBadgeAchieved) -> Unit
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override operator fun invoke(pagerScope: PagerScope, page: Int) {
        // A null list draws nothing. Otherwise page must be a valid index into pageItems, because
        // List.get throws for any other index.
        pageItems?.get(page)?.let { item ->
            // Reported on every composition of a page that has an item
            onPageSelected(pagerState.currentPage)
            BadgeCard(item, selectable) {
                onBadgeClick(item)
            }
        }
    }
}
