/*
 * Renders a streak detail screen from one UI state, showing a loading view, an error view or the
 * full content. In the content case, `StreakDetailScreen` picks the top-bar colour from
 * `streakColor` and hands the state's fields unchanged to `StreakDetailContent`.
 * `StreakDetailContent` stacks a gradient bar under a vertically scrolling column holding the
 * summary, info card, count label, month calendar and badge row. Month changes come from outside:
 * the arrows only invoke callbacks, and the pager moves only when a new `listIndex` arrives and
 * its effect scrolls to that page.
 */
package app.ui.composables3

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.badges3.Badge
import app.booking.slot.DateUtils2
import app.carousel.Carousel
import app.content.LoadingScreen
import app.effects.drawColoredShadow
import app.move.progress.MoveStreaksDetailUiState
import app.streaks.StreakState
import app.theme.shape.RoundedCornerShapes
import app.topnav.TopNavigationBar
import app.ui.badge2.BadgeImage
import app.ui.calendar.CalendarWeekdays
import app.ui.dimens11.Dimens
import app.ui.feedback.ErrorScreen
import app.ui.modifier.appClickable
import app.ui.modifier.screenDefaults
import app.ui.progress.KeyValueRow
import app.ui.stats.StatItem
import app.ui.streaks.StreakDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalDisplayTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import monthly.MonthlySummary
import ui.topnav.TopNavigationConfigs

@Composable
fun StreakDetailScreen(
    uiState: MoveStreaksDetailUiState,
    onInfoCardClick: () -> Unit,
    onNextMonth: () -> Unit,
    onPreviousMonth: () -> Unit,
    onBackAction: () -> Unit,
) {

    // Each branch below fills this same full-screen box, so exactly one of loading, error or
    // content is visible at a time.
    Box(modifier = Modifier.fillMaxSize()) {

        // The branches are checked in order, so a state with both `isLoading` and `hasError` set
        // shows the loading view.
        when {
            uiState.isLoading -> {
                // Navigation-bar padding keeps the loader clear of the system navigation bar; the
                // error view and content do the same.
                LoadingScreen(modifier = Modifier.navigationBarsPadding())
            }

            uiState.hasError -> {
                ErrorScreen(
                    modifier = Modifier.navigationBarsPadding(),
                    showBackButton = true,
                    onBackAction = onBackAction,
                    title = stringResource(R.string.error_title),
                    message = stringResource(R.string.error_message)
                )
            }

            else -> {
                // The title is the same for every streak state; only the bar colour varies.
                val title = stringResource(R.string.streck_appbartitle)

                // `streakColor` is null for Locked and Lost, so those states fall back to the
                // theme's plain top-bar background, while Active and Pending tint the bar.
                val titleColor = streakColor(uiState.currentStreakState)
                    ?: LocalAppColors.current.topBarBackground

                TopNavigationBar(
                    topNavigationConfig = TopNavigationConfigs.create(
                        color = titleColor,
                        title = title,
                        onBackAction = onBackAction
                    )
                ) {
                    // The lowercase `weekindex` and `listindex` fields of the state are passed on
                    // as `weekIndex` and `listIndex`.
                    StreakDetailContent(
                        currentStreakState = uiState.currentStreakState,
                        weekIndex = uiState.weekindex,
                        count = uiState.count,
                        monthlySummaryList = uiState.monthlySummaryList,
                        listIndex = uiState.listindex,
                        showMonthArrows = uiState.showMonthArrows,
                        isNextMonthEnabled = uiState.isNextMonthEnabled,
                        isPreviousMonthEnabled = uiState.isPreviousMonthEnabled,
                        badges = uiState.earnedBadges,
                        onInfoCardClick = onInfoCardClick,
                        onNextMonth = onNextMonth,
                        onPreviousMonth = onPreviousMonth
                    )
                }
            }
        }
    }
}

@Composable
fun StreakDetailContent(
    currentStreakState: StreakState,
    weekIndex: Int,
    count: Int?,
    monthlySummaryList: List<Pair<MonthlySummary, List<Boolean?>>>,
    listIndex: Int,
    showMonthArrows: Boolean,
    isNextMonthEnabled: Boolean,
    isPreviousMonthEnabled: Boolean,
    badges: List<Badge>,
    onInfoCardClick: () -> Unit,
    onNextMonth: () -> Unit,
    onPreviousMonth: () -> Unit,
) {
    // Children of a Box are drawn in order, so the gradient bar drawn first sits behind the
    // scrolling column drawn after it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .screenDefaults()
    ) {
        val gradientColor = streakColor(currentStreakState)
        // The gradient appears only for Active and Pending, matching the top-bar colour chosen by
        // the same function.
        if (gradientColor != null) {
            GradientBar(color = gradientColor)
        }

        // The whole body, badge list included, scrolls as one column.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Column(
                modifier = Modifier.padding(
                    start = Dimens.spacingMedium,
                    top = Dimens.spacingLarge,
                    end = Dimens.spacingMedium,
                    bottom = Dimens.spacingMedium
                ),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
            ) {
                // Summary and info card sit in their own column so they use `summarySpacing`
                // instead of the outer `spacingMedium` gap.
                Column(verticalArrangement = Arrangement.spacedBy(StreakDimens.summarySpacing)) {
                    StreakSummary(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        currentStreakState = currentStreakState
                    )

                    InfoCard(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onInfoCardClick
                    )
                }

                StreakCountLabel(
                    weekIndex = weekIndex,
                    count = count
                )

                // `listIndex` is used as the pager target; changing it in the state is the only
                // way the shown month changes.
                CalendarSection(
                    initialPage = listIndex,
                    monthlySummaryList = monthlySummaryList,
                    showMonthArrows = showMonthArrows,
                    isNextMonthEnabled = isNextMonthEnabled,
                    isPreviousMonthEnabled = isPreviousMonthEnabled,
                    onNextMonth = onNextMonth,
                    onPreviousMonth = onPreviousMonth
                )
            }

            // The badge list goes outside the padded column so its background spans the full
            // width.
            if (badges.isNotEmpty()) {
                BadgeList(badges = badges)
            } else {
                // With no badges, a spacer keeps a bottom gap under the calendar card.
                Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            }
        }
    }
}

@Composable
fun CalendarSection(
    initialPage: Int,
    monthlySummaryList: List<Pair<MonthlySummary, List<Boolean?>>>,
    showMonthArrows: Boolean,
    isNextMonthEnabled: Boolean,
    isPreviousMonthEnabled: Boolean,
    onNextMonth: () -> Unit,
    onPreviousMonth: () -> Unit,
) {
    // The pager starts at page 0, and its page count is read from the lambda, so it follows the
    // current size of `monthlySummaryList`.
    val pagerState = rememberPagerState { monthlySummaryList.size }

    // Keyed on `initialPage`, this runs on first composition and again each time the index
    // changes, animating from the current page to the requested one; on first display it animates
    // from page 0.
    LaunchedEffect(initialPage) {
        pagerState.animateScrollToPage(initialPage)
    }

    // Shadow comes before clip so it is not cut off, and clip comes before background so the
    // background takes the rounded shape.
    Column(
        modifier = Modifier
            .cardShadow(LocalAppColors.current.textPrimary)
            .clip(LocalShapes.current.medium)
            .background(LocalAppColors.current.cardBackground)
            .padding(Dimens.spacingMedium)
    )
    {
        // Guards the header: with an empty list, page 0 is not below size 0, so no month title or
        // arrows are shown, and a page left over from a longer list is skipped.
        if (pagerState.currentPage < monthlySummaryList.size) {

            // Parses `monthStart` with the full date-time pattern and reformats it as the full
            // month name followed by a four-digit year.
            val monthName = DateUtils2.formatWith(
                monthlySummaryList[pagerState.currentPage].first.monthStart,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMMM yyyy"
            )
            // Arguments are positional, so their order must match `Carousel`'s parameter list;
            // both colour slots receive `textPrimary`.
            Carousel(
                Modifier.fillMaxWidth(),
                monthName,
                showMonthArrows,
                isNextMonthEnabled,
                isPreviousMonthEnabled,
                LocalDisplayTypography.current.titleMedium,
                LocalAppColors.current.textPrimary,
                LocalAppColors.current.textPrimary,
                onNextMonth,
                onPreviousMonth,
                Arrangement.SpaceBetween
            )
            // Separates the month header from the pager, and only exists when the header does.
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        }

        // Swiping is disabled; the shown month follows initialPage.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false,
            reverseLayout = true
        ) { pageIndex ->
            val (summary, streakList) = monthlySummaryList[pageIndex]

            // Each page draws one month, passing that month's per-day nullable flags as
            // `streakList`.
            CalendarWeekdays(
                monthlySummary = summary,
                streakList = streakList
            )
        }
    }
}

@Composable
fun StreakCountLabel(
    weekIndex: Int,
    count: Int?,
) {
    // A Row lets the two stat items share the width through `weight(1f)` when both are shown.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
    ) {
        // Without a count, a single full-width key-value row shows `weekIndex`; with a count, the
        // same value becomes a weighted `StatItem` beside the weeks item.
        if (count == null) {
            KeyValueRow(
                Modifier.fillMaxWidth(),
                stringResource(R.string.zero_streak),
                weekIndex.toString(),
                R.drawable.ic_streak_count,
                LocalAppColors.current.textPrimary,
                LocalAppColors.current.success
            )
        } else {
            StatItem(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_streak_count,
                titleRes = R.string.zero_streak,
                value = weekIndex.toString(),
                color = LocalAppColors.current.success
            )
        }

        // For count 1 the singular word is used; any other count, including 0, uses the plural, so
        // 3 renders as "3" followed by the plural string.
        if (count != null) {
            val weeks = stringResource(
                if (count == 1) R.string.week_singular else R.string.week_plural
            )
            StatItem(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_streak_weeks,
                titleRes = R.string.streak_weeks_label,
                value = "$count $weeks",
                color = LocalAppColors.current.accent
            )
        }
    }

}

/**
 * Shows the fire icon and streak number on one line, with a subtitle below, all derived from
 * `currentStreakState`.
 */
@Composable
fun StreakSummary(
    modifier: Modifier,
    currentStreakState: StreakState
) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Only Active gets `iconActive`; Pending, Locked and Lost are all tinted with
            // `warning`.
            Icon(
                modifier = Modifier.size(StreakDimens.fireIconSize),
                painter = painterResource(R.drawable.ic_fire),
                contentDescription = null,
                tint =
                    when (currentStreakState) {
                        is StreakState.Active -> LocalAppColors.current.iconActive
                        is StreakState.Pending -> LocalAppColors.current.warning
                        StreakState.Locked -> LocalAppColors.current.warning
                        StreakState.Lost -> LocalAppColors.current.warning
                    }
            )

            // Active and Pending show their stored `streak`; Locked and Lost have no streak value
            // and show 0.
            val count = when (currentStreakState) {
                is StreakState.Active -> currentStreakState.streak
                is StreakState.Pending -> currentStreakState.streak
                StreakState.Locked, StreakState.Lost -> 0
            }

            Text(
                text = count.toString(),
                style = LocalTypography.current.displayLarge,
                color = LocalAppColors.current.textPrimary
            )
        }

        // Running streaks (Active or Pending) show the weeks caption, while Locked and Lost show
        // the prompt to start a new one.
        Text(
            text = stringResource(
                id = when (currentStreakState) {
                    is StreakState.Active, is StreakState.Pending -> R.string.number_of_weeks
                    // The `when` covers all four states without an else, so adding a new
                    // `StreakState` subtype requires updating this and the other `when` blocks
                    // here.
                    StreakState.Locked, StreakState.Lost -> R.string.start_new_streak
                }
            ),
            style = LocalTypography.current.titleMedium,
            color = LocalAppColors.current.textPrimary
        )
    }
}

/**
 * Fades horizontally from the streak colour at the start edge to the theme surface colour at the
 * end edge, at `gradientHeight` tall.
 */
@Composable
fun GradientBar(
    color: Color
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(StreakDimens.gradientHeight)
            .background(
                Brush.horizontalGradient(
                    0f to color,
                    1f to LocalAppColors.current.surface
                )
            )
    )
}

/**
 * Modifier order matters: shadow before clip keeps it visible, and clickable before padding makes
 * the padded area part of the touch target.
 */
@Composable
fun InfoCard(
    modifier: Modifier,
    onClick: () -> Unit
) {

    Box(
        modifier = modifier
            .cardShadow(LocalAppColors.current.textPrimary)
            .clip(LocalShapes.current.medium)
            .background(LocalAppColors.current.cardBackground)
            .appClickable(onClick = onClick)
            .padding(Dimens.spacingMedium)
    ) {
        // The text takes all width left after the spacer and arrow icon, so long text wraps
        // instead of pushing the icon off.
        Row {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.info_streak),
                style = LocalBodyTypography.current.titleMedium,
                color = LocalAppColors.current.textPrimary,
            )
            Spacer(modifier = Modifier.width(Dimens.spacingMedium))
            Icon(
                modifier = Modifier.size(StreakDimens.infoIconSize),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = LocalAppColors.current.textPrimary
            )
        }
    }
}

/**
 * Draws a titled, full-width strip with badge images in a single horizontally scrolling row.
 */
@Composable
fun BadgeList(
    badges: List<Badge>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.cardBackground)
            .padding(
                horizontal = Dimens.spacingMedium,
                vertical = Dimens.spacingSmall + Dimens.spacingMedium
            )
    ) {

        Text(
            text = stringResource(R.string.medals),
            style = LocalTypography.current.titleLarge,
            color = LocalAppColors.current.textPrimary
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingTiny)
        ) {
            // One image per badge in list order, each at the fixed `badgeSize`; only `imageUrl` is
            // read from the badge.
            badges.forEach { badge ->
                BadgeImage(
                    url = badge.imageUrl,
                    size = StreakDimens.badgeSize
                )
            }
        }
    }
}

/**
 * Composable only because it reads `LocalAppColors`; a null result means "no accent colour", which
 * callers use either to fall back to another colour or to skip the gradient.
 */
@Composable
fun streakColor(state: StreakState): Color? =
    when (state) {
        is StreakState.Active -> LocalAppColors.current.success
        is StreakState.Pending -> LocalAppColors.current.pending
        StreakState.Locked, StreakState.Lost -> null
    }

/**
 * Not composable, so the colour is passed in by callers, which both pass `textPrimary`; it draws a
 * faint 5% alpha shadow with the medium corner radius, offset downward by `shadowOffset`.
 */
fun Modifier.cardShadow(color: Color): Modifier = drawColoredShadow(
    backgroundColor = color,
    alpha = 0.05f,
    borderRadius = RoundedCornerShapes.radiusM,
    shadowRadius = StreakDimens.shadowBlur,
    offsetY = StreakDimens.shadowOffset
)
