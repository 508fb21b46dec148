package app.session.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.components4.SwipeRefresh
import com.talratix.guarda.R
import feedback.FeedbackCard
import app.content.LoadingScreen
import modifiers.screenContainer
import app.compose.screen.ThemeLocals.LocalAppColors
import topbar.measureTopBarPadding

@Composable
@Suppress("FunctionNaming")
fun SessionDetailsList(
    viewModel: SessionDetailsBaseViewModel,
    lazyListState: LazyListState,
    onHeaderSessionSelected: () -> Unit,
) {
    Box(modifier = Modifier.screenContainer()) {
        val state = viewModel.state.value

        // Pull to refresh wraps every state, so a refresh is possible from the loading and full
        // error views as well.
        SwipeRefresh(
            refreshing = state.isRefreshing,
            onRefresh = { viewModel.onRefresh() },
        ) {
            // When this is null, no header, list or bottom slot is drawn, though a details error
            // card can still show.
            val uiContent = state.sessionDetailsUiContent

            // Whole-screen loading and error take precedence over the header and list.
            if (state.isLoading) {
                LoadingScreen()
            } else if (state.isError) {
                FeedbackCard(
                    title = stringResource(R.string.sessions_unexpected_error_title),
                    message = stringResource(R.string.sessions_unexpected_error_description),
                    backgroundColor = LocalAppColors.current.surface,
                )
            } else {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The padding is only measured when a header is shown
                    uiContent?.HeaderContent(
                        state = state,
                        viewModel = viewModel,
                        headerPaddingPx = measureTopBarPadding(lazyListState = lazyListState),
                        onHeaderSessionSelected = onHeaderSessionSelected,
                    )

                    // A details error replaces only the list, so the header stays and another
                    // session can still be chosen.
                    if (state.isErrorOnSessionDetails) {
                        FeedbackCard(
                            title = stringResource(R.string.sessions_unexpected_error_title),
                            message = stringResource(R.string.sessions_unexpected_error_description),
                            backgroundColor = LocalAppColors.current.surface,
                        )
                    } else {
                        uiContent?.ListContent(
                            viewModel = viewModel,
                            lazyListState = lazyListState,
                        )
                    }

                    // The bottom slot is drawn whether or not the details failed.
                    uiContent?.BottomContent(viewModel)
                }
            }
        }
    }
}
