/*
 * Composable screens for academy search and feedback. SearchScreen keeps a pager with one page per
 * search tag and calls onSearch whenever the settled page changes. It sends search-bar edits,
 * close and submit straight to the SearchController, and renders SearchContent as the bar's body.
 * AcademyFeedbackScreen reads the view model's state and pushes focus and keyboard changes back
 * into the view model through keyed effects. It hosts the search content in a scaffold with a back
 * top bar and overlays a toast when a message is set. SearchPlaceholder wraps ConstrainedContent
 * in a full-size vertical scroll.
 */
package academy.search.ui

import academy.search.SearchSuggestion
import academy3.AcademyTag
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import app.navigation18.NavDirection
import com.talratix.guarda.R
import app.search.SearchController
import app.search.SearchControllerState
import app.search2.SearchBar
import app.ui.components4.ToastDataConfig
import app.ui.components4.CustomToast
import app.ui.constrained.ConstrainedContent
import app.ui.keyboard.rememberKeyboardVisibleState
import scaffold.AppScaffold
import app.compose.screen.ThemeLocals.LocalAppColors
import topbar.TopBarConfig
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey
import kotlinx.coroutines.launch

@Composable
internal fun SearchScreen(
    modifier: Modifier,
    showSearchFilters: Boolean,
    isSearchActive: Boolean,
    searchSuggestions: List<SearchSuggestion>,
    tagsSearchList: List<AcademyTag<SearchTagKey>>,
    state: SearchControllerState,
    searchSelectedTag: AcademyTag<SearchTagKey>?,
    searchController: SearchController,
    onSelectSearchTagChanged: suspend () -> Unit,
    onSeriesClick: (Int, String) -> Unit,
    onShortClick: (Int, Int?) -> Unit,
    onCancelSearch: (Int) -> Unit,
    onSearch: (Int) -> Unit,
    onCategorySelectedSubmit: (AcademyTag<SearchTagKey>) -> Unit,
    onSearchRefresh: (Int) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    val isKeyboardVisible = rememberKeyboardVisibleState()
    // The page count is a lambda, so it follows the current tagsSearchList size, and page index
    // equals tag index in that list.
    val pagerState = rememberPagerState(pageCount = { tagsSearchList.size })
    // Keyed on the current page, this runs once on first composition (page 0) and again each time
    // the pager settles on another page.
    LaunchedEffect(pagerState.currentPage) {
        onSearch(pagerState.currentPage)
    }
    // Hides the keyboard only if it is showing, then runs the suspend callback in the
    // composition's scope, because a plain lambda cannot call it directly.
    val onResultsScroll: () -> Unit = {
        if (isKeyboardVisible.value) {
            // The controller can be null when no software keyboard is available, so the call is
            // skipped then.
            keyboardController?.hide()
        }
        scope.launch { onSelectSearchTagChanged() }
    }
    // Scrolling the results only matters while a search is in progress.
    val onScroll = if (state.hasSearchKey()) onResultsScroll else null
    // The empty-results message depends on whether a specific tag is selected.
    val emptyResultsRes = if (searchSelectedTag != null && searchSelectedTag.tagKey != SearchTagKey.All) R.string.academy_search_no_results_tag else R.string.academy_search_no_results
    // Choosing a tag reports it first, then animates the pager to that tag's index. The page
    // change then fires the LaunchedEffect above, so onSearch runs with the new index.
    SearchBar(
        modifier = modifier,
        isRefreshing = state.isLoading,
        showSearchFilters = isSearchActive,
        searchText = state.key,
        tagsSearchList = tagsSearchList,
        searchSelectedTag = searchSelectedTag,
        searchSuggestions = null,
        onSelectSearchTag = { tag: AcademyTag<SearchTagKey> ->
            onCategorySelectedSubmit(tag)
            scope.launch { pagerState.animateScrollToPage(tagsSearchList.indexOf(tag)) }
        },
        onSearchChanged = searchController::setSearchKey,
        onClose = searchController::clearSearch,
        onSearch = searchController::refresh,
    ) {
        // Tapping a suggestion only sets the controller's search key to the suggestion text; the
        // search bar's own onSearch path stays separate.
        SearchContent(
            state = state,
            pagerState = pagerState,
            onSeriesClick = onSeriesClick,
            onCancelSearch = onCancelSearch,
            onShortClick = onShortClick,
            onSuggestionClick = { suggestion: SearchSuggestion -> searchController.setSearchKey(suggestion.text) },
            showSearchFilters = showSearchFilters,
            searchSuggestions = searchSuggestions,
            keyboardController = keyboardController,
            onSearchRefresh = onSearchRefresh,
            emptyResultsRes = emptyResultsRes,
            onScroll = onScroll,
        )
    }
}

@Composable
internal fun AcademyFeedbackScreen(
    navigation: Observer<NavDirection>,
    viewModel: AcademySearchViewModel,
    onBackButtonClick: () -> Unit
) {
    // Reads the current value of the view model state each time this composable runs, while the
    // suggestions controller's state is collected as Compose state.
    val uiState = viewModel.state.value
    val searchState = viewModel.suggestionsController.state.collectAsState()
    // System back is routed to the same callback as the top bar's navigation icon.
    BackHandler { onBackButtonClick() }
    // Runs on first composition and whenever the focus flag changes, passing the latest value to
    // the view model.
    LaunchedEffect(searchState.value.isSearchFocused) {
        viewModel.onSearchFocusChanged(searchState.value.isSearchFocused)
    }
    // With the ui state's default of true, this reports true on first composition unless the state
    // was already changed.
    LaunchedEffect(uiState.shouldDisplayKeyboard) {
        viewModel.onDisplayKeyboardChanged(uiState.shouldDisplayKeyboard)
    }
    // The toast is declared after the scaffold inside the same Box, so it draws on top of the
    // screen content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAppColors.current.background, shape = RectangleShape)
            .systemBarsPadding()
    ) {
        AppScaffold(
            topBarConfig = TopBarConfig.back(
                title = stringResource(2131968768),
                onNavigationClick = onBackButtonClick,
            ),
        ) {
            AcademySearchContent(
                uiState = uiState,
                searchState = searchState.value,
                viewModel = viewModel,
            )
        }
        val toastMessageRes = uiState.toastDataConfig?.messageResId
        // A toast appears only when a config exists and it carries a message resource id.
        if (toastMessageRes != null) {
            CustomToast(
                modifier = Modifier.navigationBarsPadding(),
                config = ToastDataConfig(
                    messageResId = toastMessageRes,
                    isError = uiState.isToastSuccess,
                    isVisible = uiState.isToastError,
                ),
                onDismiss = viewModel::hideToast,
            )
        }
    }
}

@Composable
internal fun SearchPlaceholder(
    @StringRes titleRes: Int = 2131951739,
    @StringRes subtitleRes: Int,
    onRetry: () -> Unit,
) {
    ConstrainedContent(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        title = titleRes,
        description = subtitleRes,
        onRetry = onRetry,
    )
}
