/*
 * Draws the weekly progress section. WeeklyProgressScreen shows an error card, a lone title row
 * when there are no weeks, or the paged content. WeeklyProgressContent owns the pager state, moves
 * it to the requested week and heads it with a carousel titled for the page the pager shows.
 * WeekPager draws one ProgressBars row of day chips per page. Users cannot swipe pages, so weeks
 * change only when the caller passes a new currentWeekPage, usually after the carousel buttons
 * fire onNextWeek or onPreviousWeek.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.carousel.Carousel
import app.move.progress.DailyProgressIndicator
import app.move.progress.MoveProgressUiState
import app.move.progress.WeekSummaryPage
import app.move.progress.WeeklyProgressDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import app.ui.feedback.FeedbackCard
import app.ui.icons.WeekDayChip

/**
 * Lays out one equally weighted WeekDayChip per indicator. The chip's under-completion flag
 * reaching it is only ever true or null, never false.
 */
@Composable
fun ProgressBars(bars: ArrayList<DailyProgressIndicator>) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeTwelve),
    ) {
        bars.forEach { bars ->
            val isCurrentDay = bars.isCurrentDay
            val innerFill = bars.innerGoalProgress
            val outerFill = bars.outerGoalProgress

            // Only a confirmed streak is shown; anything else hides the indicator.
            var isUnderCompleted = bars.streakAchieved
            // && binds tighter than ||, so this reads hidden OR (current day AND not a confirmed
            // streak). For example, today with streakAchieved false becomes null here, while a
            // past day with false falls through to the next check.
            if (bars.isStreakHidden || isCurrentDay && isUnderCompleted != true) {
                isUnderCompleted = null
            }
            if (isUnderCompleted == false) {
                isUnderCompleted = null
            }

            // The current day is both marked as the current day and shown as active.
            WeekDayChip(
                text = stringResource(bars.dayInitialResId),
                isFuture = bars.isFutureDay,
                isCurrentDay = isCurrentDay,
                outerGoalProgress = outerFill,
                innerGoalProgress = innerFill,
                modifier = Modifier.weight(1f),
                isUnderCompleted = isUnderCompleted,
                isActive = isCurrentDay,
            )
        }
    }
}

/**
 * The pages lookup assumes the pager's page count is no larger than pages.size, which
 * WeeklyProgressContent ensures by sizing its state from the same list.
 */
@Composable
fun WeekPager(pagerState: PagerState, pages: List<WeekSummaryPage>) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
        userScrollEnabled = false,
        reverseLayout = true,
    ) { pageIndex ->
        val page = pages[pageIndex]
        ProgressBars(page.dailyProgressIndicators)
    }
}

@Composable
fun WeeklyProgressContent(
    pages: List<WeekSummaryPage>,
    currentWeekPage: Int,
    isLoadingPreviousWeek: Boolean,
    isPreviousWeekAvailable: Boolean,
    isCarouselVisible: Boolean,
    onNextWeek: () -> Unit,
    onPreviousWeek: () -> Unit,
) {
    // The page count is given as a lambda, so it is read again when the list grows. The state
    // starts on page 0.
    val pagerState = rememberPagerState { pages.size }

    // Keyed on the requested page, so it runs on first composition and again only when that value
    // changes. It animates rather than jumps.
    LaunchedEffect(key1 = currentWeekPage) {
        pagerState.animateScrollToPage(currentWeekPage)
    }
    Column {
        // Guards the title lookup. If the pager's page is not below pages.size, the carousel and
        // spacer are skipped and only the pager is drawn.
        if (pagerState.currentPage < pages.size) {
            // The title follows the pager's current page, not currentWeekPage, so it updates as
            // the animation passes each page. The left button is wired to next week and the right
            // to previous, to match the reversed layout.
            Carousel(
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = Dimens.spacingTinyAlias),
                title = pages[pagerState.currentPage].title,
                isLoadingPreviousWeek,
                isPreviousWeekAvailable,
                isCarouselVisible,
                onLeftButtonClick = onNextWeek,
                onRightButtonClick = onPreviousWeek,
                horizontalArrangement = Arrangement.SpaceBetween,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        }

        WeekPager(pagerState, pages)
    }
}

@Composable
fun WeeklyProgressScreen(
    state: MoveProgressUiState,
    onNextWeek: () -> Unit,
    onPreviousWeek: () -> Unit,
) {
    // An error takes precedence over any pages, and the early return leaves the error card as the
    // only content.
    if (state.weeklyHasError) {
        FeedbackCard(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .padding(
                    top = WeeklyProgressDimens.feedbackTopPadding,
                ),
            alertTitle = stringResource(R.string.no_internet_connection_error_title),
            contentTitle = stringResource(R.string.error_screen_network_error_description),
            contentTextStyle = LocalTypography.current.bodyMedium,
            backgroundColor = LocalAppColors.current.cardBackground,
        )
        return
    }

    // With no weeks, only the title row is drawn and no pager state is created.
    if (state.weekSummaryPages.isEmpty()) {
        MonthlyProgressTitles.TitleRow()
        return
    }

    val pages = state.weekSummaryPages
    val currentWeekPage = state.weekCurrentPage
    val loadingPrevious = state.isLoadingPreviousWeek
    val available = state.isPreviousWeekAvailable
    // The carousel is hidden while a previous week loads.
    val visible = !loadingPrevious && pages.isNotEmpty()

    WeeklyProgressContent(
        pages = pages,
        currentWeekPage = currentWeekPage,
        isLoadingPreviousWeek = loadingPrevious,
        isPreviousWeekAvailable = available,
        isCarouselVisible = visible,
        onNextWeek = onNextWeek,
        onPreviousWeek = onPreviousWeek,
    )
}
