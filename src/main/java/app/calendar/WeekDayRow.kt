/*
 * Shows one calendar week as a row of equal-width day cells, or a shimmer placeholder while
 * loading. For each day, the date and session status become a display state, and the day-of-month
 * number and weekday initial become labels. Taps go through a CalendarCallback in mode 0, so
 * onWeekDayClick receives the clicked day's date.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.components.ShimmerPlaceholder
import app.dimens.CalendarDimens
import app.dimens.PlaceholderDimens
import app.sections.WeeklyCalendar
import app.ui.dimens11.Dimens
import app.utils.resIdOrNull
import com.talratix.guarda.dashboard.home.ui.weekday.WeekDayState
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.domain.member.MemberUnitType
import java.util.Date

/**
 * When weeklyState or its days list is null and loading is false, an empty padded row is drawn
 * instead of the placeholder.
 */
@Composable
fun WeekDayRow(
    modifier: Modifier,
    memberUnitType: MemberUnitType,
    topPadding: Dp,
    loading: Boolean,
    weeklyState: WeeklyCalendar?,
    onWeekDayClick: (Date) -> Unit,
) {
    Column(modifier = modifier) {
        if (loading) {
            WeekDayPlaceholder()
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.sizeSixteen,
                        top = topPadding,
                        end = Dimens.sizeSixteen,
                        bottom = Dimens.sizeSixteen,
                    ),
                horizontalArrangement = Arrangement.spacedBy(Dimens.horizontalSpacing),
            ) {
                // Each item has weight 1, so the width is split evenly and each cell narrows as
                // the list holds more days.
                weeklyState?.days?.forEach { day ->
                    val status: WeekDayState = weekDayStateOf(day.date, day.sessionStatus)
                    val day1: String = day.dayOfMonth.toString()
                    val day2: WeekDay? = day.weekDay
                    val text: Int? = resIdOrNull(day2?.dayInitialResId)
                    // Every item is drawn unselected here. The remember call, keyed on
                    // onWeekDayClick, keeps one CalendarCallback across recompositions and builds
                    // a new one only when a different click lambda arrives.
                    WeekDayItem(
                        modifier = Modifier
                            .height(CalendarDimens.dayHeight)
                            .weight(1f, fill = true),
                        memberUnitType = memberUnitType,
                        isSelected = false,
                        dayName = day1,
                        dayInitial = text,
                        calendarDay = day,
                        dayStatus = status,
                        onClick = remember(onWeekDayClick) { CalendarCallback(0, onWeekDayClick) },
                    )
                }
            }
        }
    }
}

@Composable
fun WeekDayPlaceholder() {
    ShimmerPlaceholder(
        modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
        height = PlaceholderDimens.weekRowHeight,
    )
}
