/*
 * Draws the client selection screen from the view model's state: a full-screen error, a
 * full-screen loading view, or the searchable client list with a toast. ClientSelectionContent
 * reads viewModel.state and sends user actions back to the view model. Typing and submitting a
 * search both call onSearchChanged and differ only in the Boolean they pass. Pull to refresh and
 * the error's retry button both call onRefresh, and tapping a client calls selectClient. The lazy
 * list state is created once here and shared by the search field and the list below it.
 */
package login.clientselection

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.clientselection.Client
import app.content.LoadingScreen
import app.topnav.TopNavigationScreen
import app.ui.error.ErrorScreen
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import ui.topnav.TopNavigationConfigs
import shimmer.SkeletonBox
import ui.clientselection.components.ClientList
import app.ui.components4.CustomToast
import app.ui.components4.PullRefreshBox
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens
import app.ui.modifier.applyScreenDefaults
import androidx.compose.ui.res.stringResource
import shimmer.ShimmerEffect
import shimmer.SkeletonList
import ui.clientselection.components.ClientListSearch

@Composable
fun ClientSelectionContent(
    viewModel: ClientSelectionViewModel,
    onBackButtonClick: () -> Unit
) {
    // Remembered at this level, so the scroll position lives as long as this composable and not
    // just one branch of the when below.
    val lazyListState = rememberLazyListState()
    // Delegating to the State means any new value in viewModel.state recomposes this screen.
    val uiState by viewModel.state
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // The branches are checked in order, so when hasFullScreenError and isFullLoading are both
        // true, the error screen is shown.
        when {
            uiState.hasFullScreenError -> {
                // In this branch the back button only hides the full-screen error through
                // onHideFullScreenError; it does not call the caller's onBackButtonClick.
                TopNavigationScreen(
                    topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                        title = stringResource(R.string.client_selection_title),
                        onBackButtonClick = viewModel::onHideFullScreenError,
                    ),
                ) {
                    ClientSelectionError(viewModel = viewModel)
                }
            }

            // The full loading view has no top navigation, so there is no back button while it
            // shows.
            uiState.isFullLoading -> {
                LoadingScreen(
                    modifier = Modifier.fillMaxSize(),
                    label = R.string.client_selection_loading_clients_message,
                )
            }

            else -> {
                TopNavigationScreen(
                    topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                        title = stringResource(R.string.client_selection_title),
                        onBackButtonClick = onBackButtonClick,
                    ),
                ) {
                    // Text edits pass true to onSearchChanged and a submitted search passes false,
                    // so the view model can tell the two apart.
                    ClientSelectionList(
                        uiState = uiState,
                        lazyListState = lazyListState,
                        onRefresh = viewModel::onRefresh,
                        onValueChange = { viewModel.onSearchChanged(it, true) },
                        onClearText = viewModel::onClearText,
                        onSearch = { viewModel.onSearchChanged(it, false) },
                        onContentClick = { viewModel.selectClient(it) },
                    )
                }

                // Drawn in the same Box as the list, so it appears over it. Its visibility follows
                // isErrorVisible, and dismissing it calls onHideError.
                CustomToast(
                    config = ToastDataConfig(
                        messageResId = R.string.client_selection_min_letters_message,
                        isVisible = uiState.isErrorVisible,
                        isError = true,
                    ),
                    onDismiss = viewModel::onHideError,
                )
            }
        }
    }
}

@Composable
fun ClientSelectionList(
    uiState: ClientSelectionUiState,
    lazyListState: LazyListState,
    onRefresh: () -> Unit,
    onValueChange: (String) -> Unit,
    onClearText: () -> Unit,
    onSearch: (String) -> Unit,
    onContentClick: (Client) -> Unit,
) {
    Column(modifier = Modifier.applyScreenDefaults()) {
        // The search field's loading flag is also set when hasError is true.
        ClientListSearch(
            lazyListState = lazyListState,
            isLoading = uiState.isLoading || uiState.hasError,
            isEnabled = uiState.isRefreshing,
            onValueChange = onValueChange,
            onClearText = onClearText,
            onSearch = onSearch,
        )
        // The refresh indicator follows isRefreshing in the state, not a local flag, so it stops
        // only when the view model clears it.
        PullRefreshBox(
            refreshing = uiState.isRefreshing,
            onRefresh = onRefresh,
        ) {
            ClientSelectionItems(
                uiState = uiState,
                lazyListState = lazyListState,
                onContentClick = onContentClick,
            )
        }
    }
}

/**
 * Loading placeholder: a shimmering header bar above a list of skeleton rows.
 */
@Composable
fun ShowDividers() {
    Column {
        ShimmerEffect(
            modifier = Modifier.padding(
                start = Dimens.sizeEight,
                top = Dimens.sizeFour,
                end = Dimens.sizeEight
            ),
            visible = true,
        ) {
            ClientSelectionSkeletonHeader()
        }
        // Four placeholder rows while the client list loads
        SkeletonList(
            modifier = Modifier.padding(
                start = Dimens.sizeEight,
                top = Dimens.sizeEight,
                end = Dimens.sizeEight
            ),
            itemCount = 4,
        ) {
            ClientSelectionSkeletonItem()
        }
    }
}

/** The list could not load: the generic error with a button that loads it again. */
@Composable
fun ClientSelectionError(viewModel: ClientSelectionViewModel) {
    ErrorScreen(
        title = stringResource(R.string.generic_error_title),
        description = stringResource(R.string.generic_error_description),
        buttonText = stringResource(R.string.generic_error_retry),
        onButtonClick = viewModel::onRefresh,
    )
}

/** Below the search field: no match for the search, the clients, or placeholders while the list loads. */
@Composable
fun ClientSelectionItems(
    uiState: ClientSelectionUiState,
    lazyListState: LazyListState,
    onContentClick: (Client) -> Unit,
) {
    when {
        // Checked first, so the no-results text is shown even while isLoading or isRefreshing is
        // set.
        uiState.hasNoSearchResults -> Text(
            text = stringResource(R.string.client_selection_no_results),
            modifier = Modifier.padding(Dimens.sizeSixteen),
        )
        // The list is shown only when neither flag is set. For example, isLoading false and
        // isRefreshing true falls through to the placeholders, so a pull to refresh replaces the
        // list with skeleton rows.
        !uiState.isLoading && !uiState.isRefreshing -> ClientList(uiState, lazyListState, onContentClick)
        else -> ShowDividers()
    }
}

@Composable
fun ClientSelectionSkeletonHeader() {
    SkeletonBox(height = Dimens.sizeSixteen, width = Dimens.sizeSixty)
}

@Composable
fun ClientSelectionSkeletonItem() {
    SkeletonBox(modifier = Modifier.fillMaxWidth(), height = Dimens.sizeThirtyTwo)
}
