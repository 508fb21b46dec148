/*
 * Search result screens built on one shared pipeline: every public variant fills in SearchContent
 * with its own header, SearchType and options. SearchContent draws optional top content, then a
 * HorizontalPager whose pages each render SearchResultsList. That list is a LazyColumn that hides
 * the soft keyboard whenever scrolling starts and asks for more items once its trailing marker is
 * composed. Load-more only fires when visible, banner and current-page flags are all true.
 */
package search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import colors.foregroundColor
import com.talratix.guarda.academy.common.ui.search.SearchType
import components.ArticleHeading
import scroll.rememberIsScrolled
import app.ui.dimens11.Dimens

/**
 * Default search results — title label, no extra icon.
 */
@Composable
fun <T> DefaultSearchResults(
    modifier: Modifier = Modifier,
    items: List<T>,
    showBanner: Boolean,
    isVisible: Boolean,
    title: String,
    lazyListState: LazyListState,
    itemContent: @Composable (T) -> Unit,
    onLoadMore: () -> Unit,
    content: @Composable () -> Unit,
) {
    // No onItemClick is passed here, so rows are never clickable, and showHeader keeps its false
    // default, so no section header is shown.
    SearchContent(
        modifier = modifier,
        isVisible = isVisible,
        showBanner = showBanner,
        items = items,
        type = SearchType.DEFAULT,
        lazyListState = lazyListState,
        itemContent = itemContent,
        onLoadMore = onLoadMore,
        content = content,
        header = { Text(text = title) },
    )
}

/**
 * Search results variant with a trailing icon.
 */
@Composable
fun <T> SearchResultsWithIcon(
    modifier: Modifier,
    showHeader: Boolean,
    isVisible: Boolean,
    pagerState: PagerState,
    data: List<T>,
    title: String,
    subtitle: String,
    sectionHeaderContent: @Composable () -> Unit,
    onItemClick: (T) -> Unit,
    trailingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // No lazyListState or itemContent is passed. Each page therefore remembers its own list state,
    // and WITH_ICON rows show only trailingContent. showBanner is false, so load-more never
    // triggers.
    SearchContent(
        modifier = modifier,
        isVisible = isVisible,
        showHeader = showHeader,
        showBanner = false,
        items = data,
        type = SearchType.SEARCH_RESULTS_WITH_ICON,
        pagerState = pagerState,
        sectionHeaderContent = sectionHeaderContent,
        onItemClick = onItemClick,
        trailingContent = trailingContent,
        content = content,
        header = {
            Column {
                // Title and subtitle stack vertically in a Column, unlike the single Text header
                // of the other variants.
                Text(text = title)
                Text(text = subtitle)
            }
        },
    )
}

/**
 * Shared renderer behind every variant. Optional parameters default to null, and SearchResultsList
 * checks each one before using it.
 */
@Composable
fun <T> SearchContent(
    modifier: Modifier,
    isVisible: Boolean,
    isEnabled: Boolean = true,
    showHeader: Boolean = false,
    showBanner: Boolean,
    items: List<T>,
    type: SearchType,
    lazyListState: LazyListState? = null,
    pagerState: PagerState = rememberPagerState { 1 },
    sectionHeaderContent: (@Composable () -> Unit)? = null,
    onItemClick: ((T) -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    itemContent: (@Composable (T) -> Unit)? = null,
    onLoadMore: (() -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
) {
    // Read once per composition so the onScroll lambda below can hide the keyboard. It may be null
    // when no controller is available, hence the safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Composed outside the pager, so it does not scroll or page with the results.
    topContent?.invoke()

    // The default pagerState has one page. A passed lazyListState is reused by every page, so
    // pages share one scroll position; otherwise each page remembers its own.
    HorizontalPager(state = pagerState) { page ->
        SearchResultsList(
            modifier = modifier,
            isVisible = isVisible,
            isEnabled = isEnabled,
            showHeader = showHeader,
            showBanner = showBanner,
            isCurrentPage = page == pagerState.currentPage,
            lazyListState = lazyListState ?: rememberLazyListState(),
            items = items,
            type = type,
            onItemClick = onItemClick,
            sectionHeaderContent = sectionHeaderContent,
            onLoadMore = onLoadMore,
            onItemShown = {},
            trailingContent = trailingContent,
            itemContent = itemContent,
            onScroll = { keyboardController?.hide() },
            onScrolledChange = {},
            content = {
                header()
                content()
            },
        )
    }
}

/**
 * Footer heading padded to the standard sixteen-unit horizontal inset.
 */
@Composable
fun SearchFooterButton() {
    ArticleHeading(
        modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
        showIcon = foregroundColor.primary,
    )
}

/**
 * Search results with a fixed title above the items list.
 */
@Composable
fun <T> SearchResultsWithTitle(
    modifier: Modifier,
    items: List<T>,
    showHeader: Boolean,
    showBanner: Boolean,
    isVisible: Boolean,
    title: String,
    pagerState: PagerState,
    sectionHeaderContent: @Composable () -> Unit,
    onItemClick: (T) -> Unit,
    trailingContent: @Composable () -> Unit,
    topContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Shares SEARCH_RESULTS_WITH_ICON with SearchResultsWithIcon, and likewise passes no
    // itemContent, so each row renders only trailingContent.
    SearchContent(
        modifier = modifier,
        isVisible = isVisible,
        showHeader = showHeader,
        showBanner = showBanner,
        items = items,
        type = SearchType.SEARCH_RESULTS_WITH_ICON,
        pagerState = pagerState,
        sectionHeaderContent = sectionHeaderContent,
        onItemClick = onItemClick,
        trailingContent = trailingContent,
        topContent = topContent,
        content = content,
        header = { Text(text = title) },
    )
}

/**
 * Renders one pager page. The caller's header and content go first, then an optional section
 * header, one row per item, and finally a load-more trigger.
 */
@Composable
fun <T> SearchResultsList(
    modifier: Modifier,
    isVisible: Boolean,
    isEnabled: Boolean,
    showHeader: Boolean,
    showBanner: Boolean,
    isCurrentPage: Boolean,
    lazyListState: LazyListState,
    items: List<T>,
    type: SearchType,
    onItemClick: ((T) -> Unit)?,
    sectionHeaderContent: (@Composable () -> Unit)?,
    onLoadMore: (() -> Unit)?,
    onItemShown: () -> Unit,
    trailingContent: (@Composable () -> Unit)?,
    itemContent: (@Composable (T) -> Unit)?,
    onScroll: () -> Unit,
    onScrolledChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Notifies every time the list starts scrolling.
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits only when the value changes, so onScroll runs once per scroll start
        // rather than on every frame. Restarting is keyed on lazyListState, so a new state gets a
        // fresh collector.
        snapshotFlow { lazyListState.isScrollInProgress }
            .collect { isScrolling -> if (isScrolling) onScroll() }
    }

    // Called on every recomposition with the current result, even when it has not changed.
    onScrolledChange(rememberIsScrolled(lazyListState))

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
    ) {
        // Header and content always take the first item, so they scroll away with the results.
        item { content() }

        // The section header needs both the flag and a lambda; either one alone adds nothing.
        if (showHeader && sectionHeaderContent != null) {
            item { sectionHeaderContent() }
        }

        items(items) { item ->
            Box(
                modifier = Modifier.clickable(enabled = isEnabled && onItemClick != null) {
                    // The click is disabled when onItemClick is null, so this safe call never
                    // fires without a handler.
                    onItemClick?.invoke(item)
                },
            ) {
                // SEARCH_RESULTS and DEFAULT render itemContent alone. WITH_ICON puts itemContent
                // and trailingContent side by side in a Row.
                when (type) {
                    SearchType.SEARCH_RESULTS,
                    SearchType.DEFAULT -> itemContent?.invoke(item)
                    SearchType.SEARCH_RESULTS_WITH_ICON -> Row {
                        itemContent?.invoke(item)
                        trailingContent?.invoke()
                    }
                }
            }
        }

        if (isVisible && showBanner && isCurrentPage) {
            // LazyColumn composes this empty item only when it scrolls into view, so reaching the
            // end of the list starts the effect.
            item {
                // Keyed on items.size, so it runs again whenever the size changes. If 20 items
                // grow to 40 while this item stays composed, onLoadMore fires again. If the size
                // is unchanged, it does not repeat.
                LaunchedEffect(items.size) { onLoadMore?.invoke() }
            }
        }
    }
}
