package academy.search.ui

import academy.search.SearchSuggestion
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.search.SearchControllerState
import app.search2.SearchSuggestions
import com.talratix.guarda.R
import othertag.OtherTagList

/**
 * The academy search's content under its top bar: the search screen on the view model's state and
 * its search controller.
 */
@Composable
internal fun AcademySearchContent(
    uiState: AcademySearchUiState,
    searchState: SearchControllerState,
    viewModel: AcademySearchViewModel,
) {
    val searchController = viewModel.suggestionsController
    SearchScreen(
        modifier = Modifier.fillMaxSize(),
        showSearchFilters = uiState.isLoadingSearchSuggestions,
        isSearchActive = uiState.shouldDisplayKeyboard,
        searchSuggestions = uiState.popularSearchSuggestions.orEmpty(),
        tagsSearchList = uiState.tagsSearchList,
        state = searchState,
        searchSelectedTag = uiState.searchSelectedTag,
        searchController = searchController,
        onSelectSearchTagChanged = viewModel::onResultsScrolled,
        onSeriesClick = viewModel::onSeriesClicked,
        onShortClick = viewModel::onSuggestionClicked,
        onCancelSearch = { searchController.clearSearch() },
        // Each page is a search tag: settling on a page filters the results by its tag.
        onSearch = { page -> uiState.tagsSearchList.getOrNull(page)?.let(viewModel::onTagSelected) },
        onCategorySelectedSubmit = viewModel::onTagSelected,
        onSearchRefresh = { searchController.executeSearch() },
    )
}

/**
 * Below the search bar: the popular searches while no key is typed, else one page per search tag
 * with what the search found (a series opens its episodes, any other item plays as a short), the
 * search's error with a retry, or [emptyResultsRes] when it found nothing.
 */
@Composable
internal fun SearchContent(
    state: SearchControllerState,
    pagerState: PagerState,
    onSeriesClick: (Int, String) -> Unit,
    onCancelSearch: (Int) -> Unit,
    onShortClick: (Int, Int?) -> Unit,
    onSuggestionClick: (SearchSuggestion) -> Unit,
    showSearchFilters: Boolean,
    searchSuggestions: List<SearchSuggestion>,
    keyboardController: SoftwareKeyboardController?,
    onSearchRefresh: (Int) -> Unit,
    @StringRes emptyResultsRes: Int,
    onScroll: (() -> Unit)?,
) {
    if (!state.hasSearchKey()) {
        SearchSuggestions(showSearchFilters, searchSuggestions) { suggestion ->
            keyboardController?.hide()
            onSuggestionClick(suggestion)
        }
        return
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        val results = state.result.orEmpty()
        when {
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            state.isError -> SearchPlaceholder(
                subtitleRes = R.string.academy_search_error,
                onRetry = { onSearchRefresh(page) },
            )
            else -> {
                val listState = rememberLazyListState()
                LaunchedEffect(listState.isScrollInProgress) {
                    if (listState.isScrollInProgress) onScroll?.invoke()
                }
                OtherTagList(
                    modifier = Modifier.fillMaxSize(),
                    items = results,
                    isLoadingMore = false,
                    hasItems = results.isNotEmpty(),
                    emptyText = stringResource(emptyResultsRes),
                    listState = listState,
                    onItemClick = { id, title, position, _ ->
                        val item = results[position]
                        if (item.type == "series") onSeriesClick(id, title) else onShortClick(id, item.seriesId)
                    },
                    onLoadMore = {},
                    footer = {},
                )
            }
        }
    }
}
