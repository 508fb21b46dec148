/*
 * Draws one chip for each day of the current week's plan, marking today and the day selected by
 * the pager. The selected day comes from the pager's current page used as an index into
 * WeekDay.entries, so pager pages must follow enum order. Streak state is cleared for days that
 * have not yet earned it. Clicks are only forwarded through onDayCircleClick.
 */
package app.ui.composables2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.domain.activity.isFuture
import app.domain.activity.isPast
import app.schedule.WeekOverview
import app.ui.dimens11.Dimens
import app.ui.icons.WeekDayChip
import com.talratix.guarda.domain.WeekDay

@Composable
public fun WeekDayRow(
    weekOverview: WeekOverview?,
    pagerState: PagerState,
    currentWeekDay: WeekDay,
    onDayCircleClick: (WeekDay) -> Unit,
) {
    // The page index is used as an enum position: page 0 selects the first entry. A page beyond
    // the entry count would throw.
    val selectedDay = WeekDay.entries[pagerState.currentPage]
    // A null overview or prescription gives an empty plan, and the row then shows no chips.
    val currentWeekPlan = weekOverview?.prescription?.weekDefinition ?: emptyList()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // Chips follow the plan's order rather than enum order. Each chip gets weight 1f, so all
        // chips share the width equally.
        for (day in currentWeekPlan) {
            val weekDay = day.weekDay
            // This is a var because the check below may clear it to null.
            var streakAchieved = day.streakAchieved
            val dayPlan = day.dayPlan
            val isToday = currentWeekDay == weekDay
            val isSelected = selectedDay == weekDay
            // Both progress values are null when the day has no plan.
            val sessionProgress = dayPlan?.sessionProgress?.value
            val activityProgress = dayPlan?.activityProgress?.value
            // Future days, and today while the streak is not yet achieved, show no streak state
            if (weekDay.isFuture() || !weekDay.isPast() && streakAchieved == false) {
                streakAchieved = null
            }
            WeekDayChip(
                Modifier.weight(1f),
                weekDay,
                stringResource(weekDay.dayInitialResId),
                isSelected,
                isToday,
                sessionProgress,
                activityProgress,
                dayPlan == null,
                streakAchieved,
                onDayCircleClick,
            )
        }
    }
}
