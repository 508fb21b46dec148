/*
 * Builds the home calendar card. When createMonthlyEntry is true it shows two placeholder blocks.
 * Otherwise it shows a rounded card whose elevation follows the list scroll, stacking three
 * animated sections: a summary row, a weekly calendar and a monthly calendar.
 * showMonthlyCalendarHeader picks weekly or monthly: the weekly section needs it false and the
 * monthly one needs it true, so at most one shows, and the summary row flips it.
 * expandMonthlyCalendar is set by the monthly calendar and cleared when the summary row closes the
 * month.
 */
package app.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.sections.MindCalendarDay
import app.sections.MindMonthlyCalendar
import app.model.MindWeeklyCalendar
import calendarplaceholder.CalendarPlaceholders
import card.SurfaceCard
import common.applyShape
import components.ColoredSurface
import dimens.SpacingLarge
import dimens.SpacingMedium
import dimens.SpacingSmall
import placeholder.PlaceholderItem
import scroll.scrollElevation
import text.highlightedText
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalSecondaryTypography

@Composable
fun dayCountLabel(count: Int) {
    // Any positive count gets the highlight colours; zero and negative counts get the neutral
    // pair.
    val (backgroundColor, contentColor) =
        if (count > 0) {
            Pair(LocalAppColors.current.highlightBackground, LocalAppColors.current.onHighlightBackground)
        } else {
            Pair(LocalAppColors.current.neutralBackground, LocalAppColors.current.onNeutralBackground)
        }
    // A count of exactly 1 picks the first string resource; every other count, 0 included, picks
    // the second.
    val text = if (count == 1) stringResource(2131962097) else stringResource(2131962098)
    // The count's digits are handed to highlightedText paired with the label style; for count 3
    // that pair is "3" and the label style.
    val styledText =
        highlightedText(
            text,
            listOf(count.toString() to LocalAppTypography.current.labelStyle),
        )
    ColoredSurface(
        color = backgroundColor,
        shape = LocalAppShapes.current.cornerShape,
    ) {
        Text(text = styledText, color = contentColor)
    }
}

@Composable
fun calendarContent(totalDays: Int, dayCount: Int, calendarVisible: Boolean, isSelectedDate: Boolean, onCalendarDayClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SpacingLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        dayCountLabel(totalDays)
        Spacer(Modifier.width(SpacingMedium))
        dayNumberLabel(dayCount)
        // The monthly toggle is added only when isSelectedDate is true; otherwise the row holds
        // just the two labels.
        if (isSelectedDate) {
            monthlyViewToggle(calendarVisible, onCalendarDayClick)
        }
    }
}

@Composable
fun MindHomeCalendars(lazyListState: LazyListState, createMonthlyEntry: Boolean, showMonthlyHeader: Boolean, showMonthlyCalendar: Boolean, calendarHeader: Boolean, calendarHeaderText: String, weeklyData: MindWeeklyCalendar?, monthlyData: MindMonthlyCalendar?, selectedDay: MindCalendarDay?, onMonthlyViewClick: () -> Unit, onMonthlyCalendarVisibilityChange: (Boolean) -> Unit, updateSelectedWeekDay: (MindCalendarDay) -> Unit, onMonthDaySelected: (MindCalendarDay?) -> Unit, onMonthSelected: (MindCalendarDay?, MindWeeklyCalendar?) -> Unit) {
    // Starts false, so the weekly calendar shows first; the summary toggle and
    // CalendarVisibilityEffect are its only writers.
    val showMonthlyCalendarHeader = remember { mutableStateOf(false) }
    // Shared between the summary toggle, which resets it to false on close, and the monthly
    // calendar, which sets it through its day callback.
    val expandMonthlyCalendar = remember { mutableStateOf(false) }
    // Reruns whenever showMonthlyCalendar changes and on first composition. A false value closes
    // the monthly view and reports false even when it was already closed; a true value changes
    // nothing, so opening happens only through the summary toggle.
    LaunchedEffect(showMonthlyCalendar) {
        CalendarVisibilityEffect(showMonthlyCalendar, showMonthlyCalendarHeader, onMonthlyCalendarVisibilityChange)
    }
    Column {
        // When true only the placeholder column is drawn, though the effect above still runs.
        if (createMonthlyEntry) {
            calendarDivider()
        } else {
            SurfaceCard(
                modifier = Modifier.applyShape(RoundedCornerShape(bottomEnd = SpacingLarge, bottomStart = SpacingLarge)),
                elevation = lazyListState.scrollElevation(),
                backgroundColor = LocalAppColors.current.cardBackground,
                shape = RoundedCornerShape(bottomEnd = SpacingLarge, bottomStart = SpacingLarge),
            ) {
                // The summary row stays composed while animating out, which is why
                // HomeCalendarsContent keeps the last weekly data.
                HomeCalendarsAnimatedVisibility(visible = weeklyData != null) {
                    HomeCalendarsContent(
                        weeklyData,
                        showMonthlyCalendarHeader,
                        onMonthlyCalendarVisibilityChange,
                        onMonthlyViewClick,
                        expandMonthlyCalendar,
                    )
                }
                HomeCalendarsAnimatedVisibility(visible = weeklyData != null && !showMonthlyCalendarHeader.value) {
                    WeekCalendarContent(
                        selectedDay,
                        calendarHeader,
                        weeklyData,
                        updateSelectedWeekDay,
                    )
                }
                // Depends on the header state alone, so the monthly calendar can show while
                // weeklyData is null.
                HomeCalendarsAnimatedVisibility(visible = showMonthlyCalendarHeader.value) {
                    MindCalendarContent(
                        expandMonthlyCalendar,
                        selectedDay,
                        weeklyData,
                        monthlyData,
                        calendarHeaderText,
                        showMonthlyHeader,
                        onMonthDaySelected,
                        onMonthSelected,
                    )
                }
            }
        }
    }
}

@Composable
fun calendarDivider() {
    // Two full-width PlaceholderItem blocks styled with CalendarPlaceholders.top and bottom,
    // separated by large spacing; only the top one gets the corner shape.
    Column(
        modifier = Modifier.padding(start = SpacingLarge, top = SpacingSmall, end = SpacingLarge, bottom = SpacingLarge),
    ) {
        PlaceholderItem(
            modifier = Modifier.fillMaxWidth(),
            style = CalendarPlaceholders.top,
            shape = LocalAppShapes.current.cornerShape,
        )
        Spacer(Modifier.height(SpacingLarge))
        PlaceholderItem(
            modifier = Modifier.fillMaxWidth(),
            style = CalendarPlaceholders.bottom,
        )
    }
}

@Composable
fun dayNumberLabel(dayCount: Int) {
    Row(
        modifier = Modifier.padding(SpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed drawable tinted with the icon colour; the null contentDescription marks it
        // decorative for accessibility services.
        Image(
            painter = painterResource(2131231534),
            contentDescription = null,
            modifier = Modifier.size(SpacingLarge),
            colorFilter = ColorFilter.tint(LocalAppColors.current.iconTint),
        )
        Spacer(Modifier.width(SpacingSmall))
        Text(
            text = dayCount.toString(),
            color = LocalAppColors.current.secondaryText,
            style = LocalSecondaryTypography.current.labelStyle,
        )
    }
}
