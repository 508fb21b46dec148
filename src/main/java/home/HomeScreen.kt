package home

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.home.viewmodel.HomeScaffold
import app.home.viewmodel.HomeViewModel
import app.ui.elevation.rememberTopBarElevation
import app.ui.topbar.TopBarState

/**
 * The home tab's screen, as HomeFragment draws it: the view model's home state in HomeScaffold,
 * under the greeting top bar. Pulling the feed down refreshes it.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel) {
    val uiState = viewModel.homeState.uiState.value
    val lazyListState = rememberLazyListState()
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val refreshState = rememberPullRefreshState(uiState.isRefreshing, { viewModel.refreshHome(false) })
    // A missing member name is formatted as an empty string.
    val title = stringResource(2131961545, uiState.userName ?: "")
    val topBarState = TopBarState.create(
        isLoading = uiState.isLoading,
        showBackButton = false,
        backgroundColor = LocalAppColors.current.backgroundPrimary,
        elevation = rememberTopBarElevation(lazyListState),
        title = title,
        screenName = "home"
    )
    HomeScaffold(
        uiState = uiState,
        viewModel = viewModel,
        refreshState = refreshState,
        topBarState = topBarState,
        topBarObserver = null,
        isHomeVisible = true,
        lazyListState = lazyListState,
        selectedTab = selectedTab
    )
}
