package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import app.sections.HomeCalendarDay
import app.sections.MonthlyCalendar
import app.sections.WeeklyCalendar
import app.ui.dimens11.Dimens
import app.ui.modifiers.withTestTag
import com.talratix.guarda.dashboard.home.logic.sections.SessionStatus
import com.talratix.guarda.domain.member.MemberUnitType
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * The home calendar's week strip (the body of WeeklyCalendarLambda, written as its row of days is not
 * built): the day of month of each day of the week, a tap reporting the day's index.
 */
@Composable
fun WeeklyCalendarRow(
    memberUnitType: MemberUnitType,
    horizontalPadding: Dp,
    isWeekly: Boolean,
    weeklyCalendar: WeeklyCalendar,
    onWeekDayClick: (Int) -> Unit,
) {
    Row(Modifier.fillMaxWidth().withTestTag("home_weekly_calendar").padding(horizontal = horizontalPadding)) {
        weeklyCalendar.days.forEachIndexed { index, day ->
            Text(
                text = day.dayOfMonth.toString(),
                modifier = Modifier.weight(1f).clickable { onWeekDayClick(index) },
            )
        }
    }
}

/**
 * The home calendar's month (the body of MonthlyCalendarLambda): its month pages run from the week's
 * monthly_start_date to its monthly_end_date, and the month shown is reported to [onMonthSelected] (as
 * MonthYearReportEffect does) so that its days are loaded into [monthlyCalendar].
 */
@Composable
fun MonthlyCalendarView(
    isSettingsVisible: Boolean,
    onSettingsVisibleChange: (Boolean) -> Unit,
    horizontalPadding: Dp,
    weeklyCalendar: WeeklyCalendar,
    memberUnitType: MemberUnitType,
    monthlyCalendar: MonthlyCalendar,
    calendarHeaderText: String,
    isExpanded: Boolean,
    onMonthDaySelected: (Int) -> Unit,
    onMonthSelected: (Int, Int) -> Unit,
) {
    val today = YearMonth.now()
    // A missing or malformed range end leaves only the current month.
    val start = weeklyCalendar.monthlyStartDate?.let { runCatching { YearMonth.from(LocalDate.parse(it)) }.getOrNull() } ?: today
    val end = weeklyCalendar.monthlyEndDate?.let { runCatching { YearMonth.from(LocalDate.parse(it)) }.getOrNull() } ?: today
    CalendarMonth(
        modifier = Modifier.withTestTag("home_monthly_calendar")
            .padding(start = Dimens.sizeSixteen, end = Dimens.sizeSixteen, bottom = Dimens.sizeSixteen),
        monthlyCalendar = monthlyCalendar,
        first = minOf(start, today),
        last = maxOf(end, today),
        onDateSelected = onMonthDaySelected,
        onPageChange = onMonthSelected,
    )
}

/**
 * One month of the home calendar: its title with the previous and next month, and its days, each
 * coloured by its session status (its state description names the status).
 */
@Composable
fun CalendarMonth(
    modifier: Modifier,
    monthlyCalendar: MonthlyCalendar,
    first: YearMonth,
    last: YearMonth,
    onDateSelected: (Int) -> Unit,
    onPageChange: (Int, Int) -> Unit,
) {
    val page = remember(first) { mutableIntStateOf(first.until(YearMonth.now(), java.time.temporal.ChronoUnit.MONTHS).toInt()) }
    val month = first.plusMonths(page.intValue.toLong())
    LaunchedEffect(month) { onPageChange(month.monthValue, month.year) }
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { page.intValue-- }, enabled = month > first) { Text("<") }
            Text(
                month.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.year,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = { page.intValue++ }, enabled = month < last) { Text(">") }
        }
        @Suppress("UNCHECKED_CAST")
        val days = monthlyCalendar.days as List<HomeCalendarDay>
        // Blank cells before the first day put each day under its week day (the locale's first day of the week first).
        val first = days.firstOrNull()?.date?.let { date -> java.util.Calendar.getInstance().apply { time = date } }
        val offset = first?.let { (it.get(java.util.Calendar.DAY_OF_WEEK) - it.firstDayOfWeek + 7) % 7 } ?: 0
        (List<HomeCalendarDay?>(offset) { null } + days).chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                week.forEach { day ->
                    if (day == null) {
                        Spacer(Modifier.weight(1f))
                    } else {
                        val color = when (day.sessionStatus) {
                            SessionStatus.DONE -> Color(0xFF2E7D32)
                            SessionStatus.MISSED -> Color(0xFFC62828)
                            SessionStatus.SCHEDULED -> Color(0xFF1565C0)
                            SessionStatus.NOT_DONE -> Color.Transparent
                        }
                        Box(
                            modifier = Modifier.weight(1f).aspectRatio(1f).padding(2.toDp())
                                .background(color, CircleShape)
                                .semantics { stateDescription = day.sessionStatus.value }
                                .clickable { onDateSelected(day.dayOfMonth) },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(day.dayOfMonth.toString())
                        }
                    }
                }
                repeat(7 - week.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

private fun Int.toDp(): Dp = Dp(toFloat())
