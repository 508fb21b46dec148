/*
 * Renders the movement progress screen. MoveProgressContent reads the view model's ui state and
 * shows either a loading screen or a pull-to-refresh list with a top bar, a sticky calendar header
 * and a metrics section. CalendarSection pairs a two-label indicator with a horizontal pager whose
 * swiping is disabled, so the page changes only when the indicator's onDrag launches
 * ProgressSyncContinuation to animate the pager. Page 0 shows weekly entries and page 1 shows
 * monthly ones, and each forwards its callbacks unchanged.
 */
package app.ui.composables3

import com.talratix.guarda.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import app.move.progress.MoveProgressUiState
import app.move.progress.MoveProgressViewModel
import kotlinx.coroutines.launch

@Composable
fun CalendarSection(
    state: MoveProgressUiState,
    onNextWeek: () -> Unit,
    onPreviousWeek: () -> Unit,
    onNextMonth: () -> Unit,
    onPreviousMonth: () -> Unit
) {
    // The page count of 2 matches the indicator's two labels and the pager's two when branches;
    // any other page index would render nothing.
    val pagerState = rememberPagerState(pageCount = { 2 })

    // This scope is tied to the composition, so a page animation launched from onDrag is cancelled
    // if CalendarSection leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .actionBarPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onDrag receives the selected page index and launches an animated scroll to that page.
        // This is the only way the page changes, because user scrolling is turned off on the pager
        // below.
        DraggablePagerIndicator(
            modifier = Modifier
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .padding(bottom = Dimens.indicatorBottomPadding),
            itemWidth = IndicatorDimens.itemWidth,
            itemHeight = IndicatorDimens.itemHeight,
            contentLeft = getStringResource(R.string.portal_line300),
            contentRight = getStringResource(R.string.portal_summaryWeekly_label35),
            autoScrollOnInactive = false,
            onDrag = { pageIndex ->
                coroutineScope.launch(block = ProgressSyncContinuation(pagerState, pageIndex))
            }
        )

        // Add the pager
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
            pageContent = { pageIndex ->
                when (pageIndex) {
                    // Both pages render from the same state object, and each receives only its own
                    // pair of navigation callbacks.
                    0 -> {
                        WeeklyCalendarEntriesSection(
                            state = state,
                            onNextWeek = onNextWeek,
                            onPreviousWeek = onPreviousWeek
                        )
                    }

                    1 -> {
                        MonthlyCalendarEntriesSection(
                            state = state,
                            onNextMonth = onNextMonth,
                            onPreviousMonth = onPreviousMonth
                        )
                    }
                }
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MoveProgressContent(
    viewModel: MoveProgressViewModel,
    isRefreshing: Boolean,
    onBackAction: () -> Unit
) {
    // A single read of the ui state that is shared by the header and the metrics, so both use the
    // same values within one composition.
    val state = viewModel.uiState.value

    Box(
        modifier = Modifier
            .background(MoveTheme.colors.background)
            .statusBarsPadding()
            .fillMaxSize()
    ) {
        // While isLoading is true, LoadingScreen replaces everything, so the refresh box and the
        // calendar exist only when it is false.
        if (state.isLoading) {
            // Show loading indicator
            LoadingScreen()
        } else {

                // The refresh spinner follows the isRefreshing parameter, not state.isLoading, and
                // a pull calls the view model's onRefresh.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = viewModel::onRefresh,
                ) {

                Box(modifier = Modifier.fillMaxSize()) {

                    // Main Content Area
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        item {
                            // The top bar is an ordinary list item, so it scrolls away while the
                            // sticky calendar header stays pinned. Its back button is hidden, and
                            // its progress and isLastPage are fixed values rather than values
                            // taken from state.
                            MoveBuddyTopAppBar(
                                modifier = Modifier,
                                collapsedTitle = getStringResource(R.string.portal_stampsTabLabel),
                                showBackButton = false,
                                onBackClick = onBackAction,
                                isLastPage = false,
                                progress = 0.25f
                            )
                        }
                        // Calendar Section
                        stickyHeader {
                            // The divider colour depends on state.isLastPage, which is the same
                            // check used for the lines drawn behind the calendar.
                            HorizontalDivider(
                                thickness = Dimens.sizeOne,
                                color = if (state.isLastPage)MoveTheme.colors.stroke1Default else MoveTheme.colors.strokeUtilityDefaultMedium
                            )
                            Column(
                                modifier =
                                    Modifier
                                        .drawBehind {
                                            // The thickness is converted to pixels inside the draw
                                            // scope, and each line is centred half a thickness in
                                            // from an edge. For a thickness of 2px and a height of
                                            // 100px, the bottom line is centred at y 99 and the
                                            // top line at y 1, so both strokes stay within the
                                            // header's bounds.
                                            val thickness = Dimens.sizeOne.toPx()
                                            drawLine(
                                                color = if (state.isLastPage)MoveTheme.colors.stroke1Default else MoveTheme.colors.strokeUtilityDefaultMedium,
                                                start = Offset(0f, size.height - (thickness / 2)),
                                                end = Offset(size.width, size.height - (thickness / 2)),
                                                strokeWidth = thickness
                                            )
                                            // The top line uses a background tone instead of a
                                            // stroke tone, chosen by the same isLastPage check.
                                            drawLine(
                                                color = if (state.isLastPage)MoveTheme.colors.background else MoveTheme.colors.backgroundUtilityOverlay,
                                                start = Offset(0f, thickness / 2),
                                                end = Offset(size.width, thickness / 2),
                                                strokeWidth = thickness
                                            )
                                        }
                                        .background(MoveTheme.colors.background)
                            )
                            {
                                // This is the same CalendarSection that MoveProgressLambda renders
                                // for kind 0, wired here to the view model's four navigation
                                // handlers. Because it sits in the sticky header, it stays visible
                                // while the metrics scroll.
                                CalendarSection(
                                    state = state,
                                    onNextWeek = viewModel::onNavigateToNextWeek,
                                    onPreviousWeek = viewModel::onNavigateToPreviousWeek,
                                    onNextMonth = viewModel::onNavigateToNextMonth,
                                    onPreviousMonth = viewModel::onNavigateToPreviousMonth
                                )
                            }
                        }
                        item {
                            // The metrics section receives the whole state, its individual fields
                            // and the view model, so every value it shows comes from the one state
                            // read made above.
                            MetricsSection(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                state = state,
                                metricsScale = state.metricsScale,
                                metricsProcessed = state.metricsProcessed,
                                scaledMinutes = state.scaledMinutes,
                                scaledPoints = state.scaledPoints,
                                scaledStamps = state.scaledStamps,
                                duration = state.duration,
                                scaledMinutesDiff = state.scaledMinutesDiff,
                                scaledPointsDiff = state.scaledPointsDiff,
                                scaledStampsDiff = state.scaledStampsDiff,
                                durationDiff = state.durationDiff,
                                currentPointsProgress = state.currentPointsProgress,
                                currentMinutesProgress = state.currentMinutesProgress,
                                currentStampsProgress = state.currentStampsProgress,
                                currentDurationProgress = state.currentDurationProgress,
                                viewModel = viewModel
                            )
                        }

                    }

                }
            }
        }
    }
}
