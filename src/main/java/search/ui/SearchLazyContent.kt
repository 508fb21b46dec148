/*
 * Fills a lazy list for the search screen in a fixed order: a header item, two banner rows when
 * search is active and the banner is on, then, unless isEmpty is set, one row per search item, an
 * optional share-feedback button and a trailing spacer item.
 */
package search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.search.SearchItem
import com.talratix.guarda.academy.common.ui.search.SearchType
import feedback.addShareFeedbackButton
import helpers.itemWithFlags

/** LazyColumn content for search: header, optional banner items, then the result list. */
class SearchLazyContent(
    private val isSearchActive: Boolean,
    private val isVisible: Boolean,
    private val showBanner: Boolean,
    private val isEmpty: Boolean,
    private val items: List<SearchItem>,
    private val onClear: (() -> Unit)?,
    private val headerLambda: ComposableLambda,
    private val searchType: SearchType,
    private val onRetry: () -> Unit,
    private val itemContent: (Any?, Any?) -> Unit,
    private val sectionHeader: ((Int) -> Unit),
    private val bannerContent: (Any?, Any?) -> Unit,
    private val footerContent: (Any?, Any?, Any?, Any?) -> Unit,
    private val isSelected: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val lambda = composableLambdaInstance(
            key = -1414991713,
            tracked = true,
            block = HeaderItemContent(headerLambda)
        )
        // The header shows when search is inactive or isVisible is true; for example, active and
        // not visible gives false.
        itemWithFlags(scope,
            !isSearchActive || isVisible,
            false, lambda, 6)
        if (isSearchActive && showBanner) {
            scope.items(2, null, itemContent = SearchComposables.ITEMS_LAMBDA)
        }

        // isEmpty is a separate flag from items, so the row count below comes from items.size, and
        // a true isEmpty hides the rows even if items has entries.
        if (!isEmpty) {
            // SearchResultItem receives onRetry as its click callback and isSelected as its
            // showSubtitle flag.
            scope.items(
                items.size, null, ListItemAccessor(items), composableLambdaInstance(
                    key = 2039820996,
                    tracked = true,
                    block = SearchResultItem(
                        items,
                        searchType,
                        onRetry,
                        itemContent,
                        sectionHeader,
                        bannerContent,
                        footerContent,
                        isSelected
                    )
                )
            )
            // Copying the property to a local lets the null check smart-cast it.
            val onClear = this.onClear
            if (onClear != null) {
                addShareFeedbackButton(scope, onClear)
            }
            scope.item(content = SearchComposables.ICON_ITEM_LAMBDA)
        }
    }
}
