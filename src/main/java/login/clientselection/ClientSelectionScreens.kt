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
import app.topnav.TopNavigationBar
import app.ui.components4.CustomToast
import app.ui.components4.PullRefreshBox
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens
import app.ui.modifier.screenModifier
import androidx.compose.ui.res.stringResource
import shimmer.Shimmer
import shimmer.ShimmerList
import ui.clientselection.components.ClientListSearch

@Composable
fun ClientSelectionContent(
    viewModel: ClientSelectionViewModel,
    onBackButtonClick: () -> Unit
) {
    // Remembered above the when, so the scroll position survives while the error or loading branch
    // replaces the list.
    val lazyListState = rememberLazyListState()
    val uiState by viewModel.uiState
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // Branch order sets priority. A full-screen error wins over full loading, and the list
        // with its toast shows only when neither flag is set.
        when {
            uiState.hasFullScreenError -> {
                // Back here calls onHideFullScreenError instead of onBackButtonClick, so it
                // dismisses the error rather than leaving the screen.
                TopNavigationBar(
                    title = stringResource(R.string.client_selection_title),
                    onBackClick = viewModel::onHideFullScreenError,
                ) {
                    ClientSelectionError(viewModel = viewModel)
                }
            }

            uiState.isFullLoading -> {
                LoadingScreen(
                    modifier = Modifier.fillMaxSize(),
                    messageResId = R.string.client_selection_loading_clients_message,
                )
            }

            else -> {
                TopNavigationBar(
                    title = stringResource(R.string.client_selection_title),
                    onBackClick = onBackButtonClick
                ) {
                    ClientSelectionList(
                        uiState = uiState,
                        lazyListState = lazyListState,
                        onRefresh = viewModel::onRefresh,
                        onValueChange = viewModel::onValueChange,
                        onClearText = viewModel::onClearText,
                        onSearch = viewModel::onSearch,
                        onContentClick = viewModel::onContentClick,
                    )
                }

                // Placed after the list in the same Box so it draws over it. It exists only in
                // this branch, so it never appears over the error or loading screens.
                CustomToast(
                    toastConfig = ToastDataConfig(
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
    Column(modifier = Modifier.screenModifier()) {
        ClientListSearch(
            lazyListState = lazyListState,
            isLoading = uiState.isLoading || uiState.hasError,
            isRefreshing = uiState.isRefreshing,
            onValueChange = onValueChange,
            onClearText = onClearText,
            onSearch = onSearch,
        )
        // The search field and the items share one lazyListState, so the search component can read
        // or drive the list's scroll.
        PullRefreshBox(
            isRefreshing = uiState.isRefreshing,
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

@Composable
fun ShowDividers() {
    Column {
        Shimmer(
            modifier = Modifier.padding(
                start = Dimens.sizeEight,
                top = Dimens.sizeFour,
                end = Dimens.sizeEight
            )
        ) {
            ClientSelectionSkeletonHeader()
        }
        // Four placeholder rows while the client list loads
        ShimmerList(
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
