/*
 * Draws a paged month or week calendar whose days can be selected, built from the schedule data
 * passed to calendarView. calendarView turns that data into a minimum date, a maximum date and an
 * availability check, then hands them to calendarPage. calendarPage sizes a HorizontalPager with
 * countPeriods and maps each page index to a period start with shiftCalendar. calendarGrid then
 * picks monthDays or weekDays, and both draw calendarDayCell rows. The header bar's arrow buttons
 * and the pager share one pager state, and the first and last day of the current page are reported
 * back through updateCalendarHeaderText.
 */
package calendar

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.talratix.guarda.common.ui.calendar.CalendarViewType
import com.talratix.guarda.domain.WeekDay
import app.ui.button.IconButton
import dates.createDateCalendar
import dates.formatDate
import dates.formatDefaultDate
import dates.parseDate
import app.ui.dimens11.Dimens
import indicator.dotIndicator
import app.booking.slot.ScheduleInfo
import schedule.calendarOf
import schedule.diffUnits
import app.compose.screen.ThemeLocals
import app.domain.activity.WeekDayHelper
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONDAY
import java.util.Calendar.MONTH
import java.util.Calendar.SUNDAY
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale

@Composable
fun calendarView(
    modifier: Modifier = Modifier,
    calendarHeaderText: String,
    scheduleInfo: ScheduleInfo?,
    viewType: CalendarViewType = CalendarViewType.MONTHLY,
    todayDate: String,
    selectedDate: String?,
    updateCalendarHeaderText : (Pair<String,String>) -> Unit,
    onDaySelected: (String) -> Unit,
) {
    // The earliest schedule becomes the lower bound; a null scheduleInfo leaves both bounds null,
    // and calendarPage then falls back to the current date for each.
    val minDate = scheduleInfo?.earliestSchedule?.toDisplayDate()
    // Takes the latest entry of availableDates by parsed date, so map order does not matter; for
    // example, values shown as 2 May and 9 May give 9 May as the upper bound.
    val maxDate = scheduleInfo?.availableDates?.values?.maxByOrNull { parseDate(it.toDisplayDate()) }?.toDisplayDate()
    // Keyed on scheduleInfo, so the lambda stays the same object across recompositions until the
    // schedule changes; with no schedule every day counts as unavailable.
    val checkAvailability = remember(scheduleInfo) {
        { calendar: Calendar -> scheduleInfo?.isAvailable(calendar) == true }
    }

    calendarPage(modifier, calendarHeaderText, viewType, todayDate, selectedDate, minDate, maxDate,
        checkAvailability, updateCalendarHeaderText, onDaySelected)
}


/**
 * Page 0 is always the period that contains today, and each later page is one month or one week
 * further on.
 */
@Composable
fun calendarPage(modifier: Modifier, calendarHeaderText: String, viewType: CalendarViewType, today: String,
                 selectedDate: String?, minDate: String?, maxDate: String?, checkAvailability : (Calendar) -> Boolean,
                 updateCalendarHeaderText : (Pair<String,String>) -> Unit, onDaySelected: (String) -> Unit) {
    // A null bound is replaced by the current Date, so with no schedule both the page count and
    // the initial page reduce to the current period.
    val minValidDate = minDate?.let { parseDate(it) } ?: Date()
    val maxValidDate = maxDate?.let { parseDate(it) } ?: Date()
    val todayDate = parseDate(today)
    val todayCalendar = createDateCalendar(today)
    val coroutineScope = rememberCoroutineScope()
    // Date keys compare by their time value, so freshly parsed but equal dates do not recompute
    // the count; one is added because the period containing the maximum date must itself be a
    // page.
    val pageCount = remember(viewType, todayDate, maxValidDate) {
        countPeriods(viewType, todayDate, maxValidDate) + 1
    }
    // initialPage is only read when the pager state is first created, so a later change to minDate
    // does not move the pager.
    val pagerState = rememberPagerState(initialPage = countPeriods(viewType, todayDate, minValidDate)) { pageCount }
    // Both handlers capture the remembered scope and pager state and read currentPage when
    // clicked, so they need no remember keys.
    val onButtonLeftClick: () -> Unit = remember {
        { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } }
    }
    val onButtonRightClick: () -> Unit = remember {
        { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
    }

    // First and last day of the page currently shown
    val headerDates = remember(pagerState.currentPage, viewType, today) {
        // shiftCalendar returns a new instance, so the add calls below never touch todayCalendar.
        val startOfCalendarPage = shiftCalendar(viewType, todayCalendar, pagerState.currentPage)
        val startDate = formatDefaultDate(startOfCalendarPage.time)
        // Stepping forward one whole period and back one day gives the page's last day; for
        // example, a month page starting on 1 March goes to 1 April, then to 31 March.
        startOfCalendarPage.add(viewType.value, 1)
        startOfCalendarPage.add(DAY_OF_MONTH, -1)
        val endDate = formatDefaultDate(startOfCalendarPage.time)
        Pair(startDate, endDate)
    }

    // Runs on every recomposition, so the caller gets the start and end dates again even when they
    // have not changed.
    updateCalendarHeaderText(headerDates)

    Column(modifier = modifier) {
        calendarHeaderBar(
            calendarHeaderText,
            pagerState.currentPage,
            pageCount,
            onButtonLeftClick = onButtonLeftClick,
            onButtonRightClick = onButtonRightClick
        )
        val pageHeight = remember { mutableStateOf(Dimens.calendarPageHeight) }
        // Each page works out its own start date from its index, so pages the pager composes
        // lazily never depend on the current page.
        HorizontalPager(state = pagerState, userScrollEnabled = true) { page ->
            val pageCalendar = shiftCalendar(viewType, todayCalendar, page)
            Box(modifier = Modifier.heightIn(min = pageHeight.value)) {
                // The page start is passed as a formatted string and parsed again inside the grid.
                calendarGrid(viewType, today, checkAvailability, formatDefaultDate(pageCalendar.time), selectedDate, onDaySelected)
            }
        }
    }
}

@Composable
fun calendarGrid(
    viewType: CalendarViewType,
    today: String,
    checkAvailability: (Calendar) -> Boolean,
    pageDate: String,
    selectedDate: String?,
    onDaySelected: (String) -> Unit
) {


    // The when covers both view types with no else branch, so a new CalendarViewType entry must be
    // handled here and in countPeriods and shiftCalendar.
    when (viewType) {
        CalendarViewType.MONTHLY -> monthDays(
            today, checkAvailability, pageDate, selectedDate, onDaySelected)

        CalendarViewType.WEEKLY -> weekDays(
            today, checkAvailability, pageDate, selectedDate, onDaySelected,
        )
    }

}

@Composable
fun calendarHeaderBar(
    calendarHeaderText: String,
    currentPage: Int,
    pageCount: Int,
    showDayInitials: Boolean = false,
    onButtonLeftClick: () -> Unit,
    onButtonRightClick: () -> Unit
) {
    // A single transition keyed on the page number drives both arrow tints, so they fade between
    // colours instead of switching at once.
    val transition = updateTransition(currentPage, label = "CALENDAR_DAY_COLOR_TRANSITION_LABEL")
    val leftButtonColor by transition.animateColor { page ->
        if (page == 0) {
            ThemeLocals.colors.current.iconDisabled
        } else {
            ThemeLocals.colors.current.textPrimary
        }
    }
    val rightButtonColor by transition.animateColor { page ->
        if (page == pageCount - 1) {
            ThemeLocals.colors.current.iconDisabled
        } else {
            ThemeLocals.colors.current.textPrimary
        }
    }

    Column {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            IconButton(
                modifier = Modifier.testTag("calendar_left_header_button")
                    .clip(ThemeLocals.shapes.current.circle)
                    .size(Dimens.spacingLarge),
                iconResId = 2131231263,
                iconSize = Dimens.iconSize,
                iconTint = leftButtonColor,
                onButtonClick = onButtonLeftClick,
                isEnabled = currentPage != 0
            )
            Text(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                text = calendarHeaderText,
                color = ThemeLocals.colors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typography.current.body
            )
            IconButton(
                modifier = Modifier.testTag("calendar_right_header_button")
                    .clip(ThemeLocals.shapes.current.circle)
                    .size(Dimens.spacingLarge),
                iconResId = 2131231266,
                iconSize = Dimens.iconSize,
                iconTint = rightButtonColor,
                onButtonClick = onButtonRightClick,
                isEnabled = currentPage != pageCount - 1
            )
        }

        Row(
            modifier = Modifier.padding(vertical = Dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One label is drawn per WeekDay entry, each with equal weight; they line up with the
            // day columns only if that entry order matches the Monday-first order of the grids.
            WeekDay.entries.forEach { day ->
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (showDayInitials) {
                        stringResource(day.dayInitialResId)
                    } else {
                        stringResource(day.dayResId)
                    },
                    color = ThemeLocals.colors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = ThemeLocals.typography.current.body
                )
            }
        }
    }
}

/**
 * A call with no arguments draws a blank, disabled, unclickable cell that still takes up one
 * column, which is how the month grid pads its first and last weeks.
 */
@Composable
fun RowScope.calendarDayCell(
    label: String? = null,
    dayNumber : Int? = null,
    today : Boolean = false,
    selected : Boolean = false,
    enabled: Boolean = false,
    onClick: ((String) -> Unit)? = null
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressed state comes first, then availability; for the background, pressed also beats today,
    // and today beats enabled.
    val textColor = if (isPressed) {
        ThemeLocals.colors.current.highlight
    } else if (enabled) {
        ThemeLocals.colors.current.textPrimary
    } else {
        ThemeLocals.colors.current.textDisabled
    }
    val backgroundColor = if (isPressed) {
        ThemeLocals.colors.current.pressed
    } else if (today) {
        ThemeLocals.colors.current.active
    } else if (enabled) {
        ThemeLocals.colors.current.highlight
    } else {
        ThemeLocals.colors.current.surfaceDisabled
    }
    // Every cell has the same weight and a 1:1 aspect ratio, so the seven cells in a row come out
    // as equal squares; indication is null, so the pressed colours stand in for a ripple.
    Box(
        modifier = Modifier.weight(1f / 7)
            .background(backgroundColor, ThemeLocals.shapes.current.medium)
            .clip(ThemeLocals.shapes.current.medium)
            .aspectRatio(1f)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { if (label != null) onClick?.invoke(label) }
            )
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center).padding(vertical = Dimens.spacingXSmall),
            text = dayNumber?.toString() ?: "",
            color = textColor,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typography.current.body
        )
        // A selected day is marked with a dot under the number, coloured by the same rules as the
        // text.
        if (selected) {
            val dotColor = if (isPressed) {
                ThemeLocals.colors.current.highlight
            } else if (enabled) {
                ThemeLocals.colors.current.textPrimary
            } else {
                ThemeLocals.colors.current.textDisabled
            }
            dotIndicator(
                Modifier.align(Alignment.BottomCenter).padding(bottom = Dimens.spacingXSmall),
                Dimens.dotSize,
                color = dotColor
            )
        }
    }
}

@Composable
private fun monthDays(today: String, checkAvailability: (Calendar) -> Boolean,
                      pageDate: String, selectedDate: String?, onDaySelected: (String) -> Unit) {
    val calendar = createDateCalendar(pageDate)
    // Converts Calendar's Sunday-first numbering to Monday = 1 through Sunday = 7; for example, a
    // month starting on Wednesday (DAY_OF_WEEK 4) gives startDay 3, which means two blank cells
    // before day 1.
    val startDay = calendar.get(DAY_OF_WEEK).let { if (it == SUNDAY) 7 else it - 1 }
    val maxDays = calendar.getActualMaximum(DAY_OF_MONTH)

    var day = 1
    // Each pass of the outer loop draws one week row, and each pass of the inner loop uses up one
    // day.
    while (day <= maxDays) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingLarge)
        ) {
            var weekDay = 0
            while (weekDay < 7) {
                // Empty cells before the first day of the month
                if (day == 1) {
                    // Padding is added only in the row where day 1 falls, so only the first row
                    // starts with blanks.
                    while (weekDay < startDay - 1) {
                        calendarDayCell()
                        weekDay++
                    }
                }

                // The same calendar is moved to each day in turn, so the availability check sees
                // that day's date.
                calendar.set(DAY_OF_MONTH, day)
                val date = formatDate(calendar)
                val enabled = checkAvailability(calendar)
                val isSelected = selectedDate == date
                val isToday = today == date
                calendarDayCell(date, day, isToday, isSelected, enabled, onDaySelected)
                weekDay++

                // Empty cells after the last day of the month
                if (day == maxDays) {
                    // Once the last day is placed, the row is filled out to seven cells; this also
                    // ends the inner loop and, after day++, the outer loop.
                    while (weekDay < 7) {
                        calendarDayCell()
                        weekDay++
                    }
                }
                day++
            }
        }
    }
}

@Composable
private fun weekDays(
    today: String,
    checkAvailability: (Calendar) -> Boolean,
    pageDate: String,
    selectedDate: String?,
    onDaySelected: (String) -> Unit
) {
    // The page date is moved back to its week's Monday, so the row always starts on that Monday
    // whatever day of the week the page date is.
    val calendar = createDateCalendar(pageDate).apply {
        set(DAY_OF_MONTH, get(DAY_OF_MONTH))
        set(DAY_OF_WEEK, MONDAY)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingLarge)
    ) {
        // One cell is drawn per entry of WeekDayHelper.days, moving the calendar forward one day
        // each time, so the row's length depends on that list.
        WeekDayHelper.days.forEach { weekDay ->
            val date = formatDate(calendar)
            val enabled = checkAvailability(calendar)
            val isSelected = selectedDate == date
            val isToday = today == date

            calendarDayCell(date, calendar.get(DAY_OF_MONTH), isToday, isSelected, enabled, onDaySelected)

            calendar.add(DAY_OF_MONTH, 1)
        }
    }
}

/**
 * Gives the number of whole months or weeks from one date to another as counted by diffUnits; it
 * is used both for the page count and for the initial page.
 */
fun countPeriods(viewType: CalendarViewType, from: Date, to: Date) = when (viewType) {
    CalendarViewType.MONTHLY -> diffUnits(
        from,
        to,
        MONTH
    )

    CalendarViewType.WEEKLY -> diffUnits(
        from,
        to,
        WEEK_OF_YEAR
    )
}

/**
 * Builds a new Calendar from the year, month and day of its input, so the input is never changed
 * and any time of day is dropped before shifting.
 */
fun shiftCalendar(viewType: CalendarViewType, calendar: Calendar, shiftValue: Int): Calendar =
    Calendar.getInstance(Locale.FRANCE).let {
        it.time = calendarOf(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH)).time
        // The shift comes first and the snap to the period start second; for example, a monthly
        // shift of 1 from 31 January lands in February and is then set to 1 February.
        it.add(viewType.value, shiftValue)

        when (viewType) {
            CalendarViewType.MONTHLY -> it.set(DAY_OF_MONTH, 1)
            // Setting DAY_OF_WEEK to MONDAY stays inside the calendar's current week, and the
            // Locale.FRANCE calendar starts its weeks on Monday, so the result is that week's
            // Monday.
            CalendarViewType.WEEKLY -> it.set(DAY_OF_WEEK, MONDAY)
        }
        it
    }
