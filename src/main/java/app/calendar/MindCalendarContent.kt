/*
 * Adapts the home screen's calendar data to memberCalendar with the MIND unit type, turning the
 * selected day and the weekly range into formatted date strings. The expanded flag lives in the
 * caller's state: it is read as calendarExpanded and written back through onDaySelected.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.sections.MindCalendarDay
import app.sections.MindMonthlyCalendar
import app.model.MindWeeklyCalendar
import com.talratix.guarda.domain.member.MemberUnitType
import common.formatDate
import dates.toDate
import dimens.SpacingLarge
import java.util.Date

@Composable
internal fun AnimatedVisibilityScope.MindCalendarContent(
    expandedState: MutableState<Boolean>,
    selectedMonth: MindCalendarDay?,
    dateRange: MindWeeklyCalendar?,
    memberData: MindMonthlyCalendar?,
    headerText: String,
    showHeader: Boolean,
    onMonthDaySelected: (MindCalendarDay?) -> Unit,
    onMonthSelected: (MindCalendarDay?, MindWeeklyCalendar?) -> Unit,
) {
    // The description falls back to the current date when no day is selected, while monthDateValue
    // then stays null. Week bounds are parsed as yyyy-MM-dd and then formatted; a null range, a
    // null date or a null parse result leaves that bound null.
    memberCalendar(
        modifier = Modifier
            .padding(start = SpacingLarge, end = SpacingLarge, bottom = SpacingLarge)
            .animateContentSize(),
        type = MemberUnitType.MIND,
        manageMemberData = memberData,
        headerText = headerText,
        monthDateDescription =
            selectedMonth?.let { formatDate(it.date) }
                ?: formatDate(Date()),
        monthDateValue = selectedMonth?.let { formatDate(it.date) },
        firstWeekDate = dateRange?.startDate?.toDate("yyyy-MM-dd")?.let { formatDate(it) },
        lastWeekDate = dateRange?.endDate?.toDate("yyyy-MM-dd")?.let { formatDate(it) },
        allowDateSelect = showHeader,
        calendarExpanded = expandedState.value,
        onMonthDaySelected = onMonthDaySelected,
        onMonthSelected = onMonthSelected,
        onDaySelected = remember { { expanded: Boolean -> expandedState.value = expanded } },
    )
}
