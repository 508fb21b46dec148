/*
 * Renders a month grid through CalendarView, choosing for each day between a blank cell and a
 * WeekDayChip built from that day's WeekDayPlan. Days outside the shown month get an empty cell
 * with the same weight, so the columns stay aligned. In-month days derive selection, progress
 * counts, emptiness and streak from the plan.
 */
package app.ui.forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.schedule.WeekDayPlan
import app.schedule.actions.CalendarState
import app.schedule.actions.CalendarView
import app.ui.calendar.EmptyCalendarCell
import app.ui.dimens11.Dimens
import app.ui.icons.WeekDayChip
import app.util.toProgress

@Suppress("FunctionName")
@Composable
fun CalendarContainer(
    modifier: Modifier = Modifier,
    calendarState: CalendarState,
) {
    CalendarView(
        modifier = modifier.fillMaxWidth(),
        calendar = calendarState,
        content = { scope, calendarDay ->
            if (!calendarDay.sameMonth) {
                EmptyCalendarCell(modifier = scope.run { Modifier.weight(1f) })
            } else {
                // The cast throws if a day's item holds anything other than a WeekDayPlan or null.
                val weekPlan = calendarDay.item as WeekDayPlan?
                val dayPlan = weekPlan?.dayPlan
                val isToday = calendarDay.key == calendarState.selectedKey
                // Works out to true only for a non-future day whose plan has streakAchieved true;
                // a past day with false or no plan gets null, so false never reaches the chip.
                val dayStreak =
                    if (calendarDay.isFuture ||
                        isToday && weekPlan?.streakAchieved != true ||
                        weekPlan?.streakAchieved == false
                    ) {
                        null
                    } else {
                        weekPlan?.streakAchieved
                    }
                scope.run {
                    WeekDayChip(
                        modifier = Modifier
                            .padding(Dimens.sizeTwo)
                            .weight(1f),
                        isSelected = isToday,
                        label = calendarDay.dayOfMonth.toString(),
                        activities = dayPlan?.activityCounts?.value.toProgress(),
                        sessions = dayPlan?.sessionCounts?.value.toProgress(),
                        isEmpty = dayPlan == null && !calendarDay.isFuture,
                        streak = dayStreak,
                        isToday = isToday
                    )
                }
            }
        }
    )
}
