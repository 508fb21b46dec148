/*
 * Lays out the authentication screen as a two-page pager whose pages switch only through a
 * draggable indicator at the bottom. A full-screen loading overlay is drawn over everything while
 * the state reports loading. Page changes observed from the pager state are reported through
 * onPageChanged. Drag completion is handled by a remembered action bound to the scope, pager, view
 * model and callback.
 */
package authentication

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components4.DraggablePagerIndicator
import app.ui.dimens11.Dimens
import drag.DragPageFinishedAction
import app.content.LoadingScreen
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun LoginOnDTAuthenticationScreen(
    modifier: Modifier,
    viewModel: LoginOnDTAuthenticationViewModel,
    showQrCode: Boolean,
    onDragPageFinished: (Int) -> Unit,
    onPageChanged: (Int) -> Unit,
) {
    // The page count is fixed at two, matching the pages 0 and 1 rendered by
    // LoginOnDTPagerContent.
    val pagerState = rememberPagerState { 2 }
    val coroutineScope = rememberCoroutineScope()

    val uiState = viewModel.uiState.value
    // Keyed on pagerState, so the collection starts once and restarts only if the pager state
    // instance changes. It is cancelled when the screen leaves composition.
    LaunchedEffect(pagerState) {
        PagerPageChangeEffect(pagerState, onPageChanged)
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Pages are only switched through the draggable indicator.
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            LoginOnDTPagerContent(showQrCode, viewModel, uiState)(this, page)
        }

        val horizontalPadding = Dimens.indicatorHorizontalPadding
        // Remembered with these keys so the indicator gets a stable callback, rebuilt only when
        // one of its inputs changes.
        val finishedCallback = remember(viewModel, coroutineScope, pagerState, onDragPageFinished) {
            DragPageFinishedAction(coroutineScope, pagerState, onDragPageFinished, viewModel, 1)
        }
        DraggablePagerIndicator(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = horizontalPadding, end = horizontalPadding, bottom = Spacing.bottomPadding),
            firstTitle = stringResource(2131953389),
            secondTitle = stringResource(2131953373),
            onDragFinished = finishedCallback,
        )

        // Drawn last in the Box, so the overlay covers both the pager and the indicator.
        if (uiState.isLoading) {
            LoadingScreen(backgroundColor = LocalAppColors.current.loadingBackground)
        }
    }
}
