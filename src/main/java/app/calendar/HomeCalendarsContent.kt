/*
 * Draws the summary row above the weekly calendar and handles its monthly toggle. The row reads
 * from the last non-null weekly data, so it keeps showing while it animates out after the data
 * turns null. A tap flips the shared visible state and reports the new value. It then either asks
 * for the monthly view or clears the selected state, and the callback always sees the flipped
 * value.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model.MindWeeklyCalendar

@Composable
internal fun AnimatedVisibilityScope.HomeCalendarsContent(
    calendarData: MindWeeklyCalendar?,
    visibleState: MutableState<Boolean>,
    onMonthlyCalendarVisibilityChange: (Boolean) -> Unit,
    onMonthlyViewClick: () -> Unit,
    selectedState: MutableState<Boolean>,
) {
    // MindHomeCalendars shows this content only while weeklyData is non-null; during the exit
    // animation the last non-null data keeps being shown.
    val lastData = remember { arrayOfNulls<MindWeeklyCalendar>(1) }
    if (calendarData != null) lastData[0] = calendarData
    // Nothing is drawn until non-null data has arrived at least once.
    val data = lastData[0] ?: return
    calendarContent(
        totalDays = data.instanceTracking,
        dayCount = data.calendarDay,
        calendarVisible = visibleState.value,
        isSelectedDate = data.data,
        onCalendarDayClick =
            remember(onMonthlyCalendarVisibilityChange, onMonthlyViewClick) {
                {
                    visibleState.value = !visibleState.value
                    onMonthlyCalendarVisibilityChange(visibleState.value)
                    if (visibleState.value) {
                        onMonthlyViewClick()
                    } else {
                        selectedState.value = false
                    }
                }
            },
    )
}
