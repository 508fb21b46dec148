/*
 * Composes one pager page of search results: when the pager sits on initialPage it first composes
 * unavailableContent, then it forwards its inputs to SearchContent with a fallback list state, a
 * remembered focus callback and two null slots. Only currentPage is read from pagerState.
 */
package search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.search.SearchItem
import com.talratix.guarda.academy.common.ui.search.SearchType

@Composable
fun SearchPagerPage(
    pagerState: PagerState,
    initialPage: Int,
    listState: LazyListState?,
    modifier: Modifier,
    isLoading: Boolean,
    hasResults: Boolean,
    showError: Boolean,
    showBanner: Boolean,
    searchResults: List<SearchItem>,
    searchType: SearchType,
    onSearchItemClick: (Any?) -> Unit,
    tabContent: (Any?, Any?) -> Unit,
    topBottomContent: () -> Unit,
    bannerTitle: (Any?, Any?) -> Unit,
    bannerSubtitle: (Any?, Any?, Any?, Any?) -> Unit,
    container: @Composable () -> Unit,
    unavailableContent: @Composable () -> Unit,
    focusRequester: FocusRequester
) {
    // For example, currentPage 2 and initialPage 2 give true, which both triggers
    // unavailableContent and is passed to SearchContent as its visibility argument.
    val composePageVisibility = pagerState.currentPage == initialPage
    if (composePageVisibility) {
        unavailableContent()
    }
    // Fall back to a remembered list state when none is supplied.
    val state = listState ?: rememberLazyListState()
    // Keyed on focusRequester, so the same callback object is kept across recompositions until a
    // different requester is passed in.
    val onFocusSearch = remember(focusRequester) { { focusRequester.requestFocus() } }
    SearchContent(
        modifier,
        isLoading,
        composePageVisibility,
        hasResults,
        showError,
        showBanner,
        state,
        searchResults,
        searchType,
        onSearchItemClick,
        tabContent,
        topBottomContent,
        null,
        bannerTitle,
        bannerSubtitle,
        onFocusSearch,
        null,
        container
    )
}
