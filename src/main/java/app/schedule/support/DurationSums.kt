/*
 * Builds a list of active minutes per calendar day from a week overview's prescription. For each
 * week day plan it adds the effective duration of completed activities to the seconds of unplanned
 * activities, converts the sum to minutes and maps the plan's week day to a calendar day. Plans
 * that land on the same calendar day are then merged, and days with no minutes are dropped.
 */
package app.schedule.support

import app.booking.slot.DateUtils2
import app.domain.activity.WeekDayHelper
import app.onboarding.ui.AppUtils
import app.schedule.DailyActiveTime
import app.schedule.WeekOverview

/** Sums the active minutes of each week day, skipping days without activity. */
fun WeekOverview.groupDurations(): ArrayList<DailyActiveTime> {
    // A missing prescription or week definition leaves this null, which later yields an empty
    // result.
    val dailyTimes = prescription?.weekDefinition?.map { weekDayPlan ->
        val completedSeconds = weekDayPlan.dayPlan?.activities
            ?.filter { it.isComplete }
            ?.sumOf { it.effectiveDuration }
        val completed = AppUtils.unboxInt(completedSeconds)
        val unplannedSeconds = weekDayPlan.dayPlan?.unplannedActivities
            ?.sumOf { it.durationSeconds() }
        // Seconds become minutes per plan, before plans that share a day are added together.
        val durationMinutes = DateUtils2.secondsToMinutes(AppUtils.unboxInt(unplannedSeconds) + completed)
        DailyActiveTime(WeekDayHelper.toCalendarDay(weekDayPlan.weekDay), durationMinutes)
    }
    // groupBy keeps keys in the order they first appear, so the result follows the week
    // definition's order of days.
    val grouped = (dailyTimes ?: emptyList()).groupBy { it.dayOfTheWeek }
    val result = ArrayList<DailyActiveTime>()
    for ((dayOfTheWeek, times) in grouped) {
        val total = times.sumOf { it.activeTimeInMinutes }
        // Days totalling 0 minutes, and any negative totals, are left out of the result.
        val dailyActiveTime = DailyActiveTime(dayOfTheWeek, total).takeIf { total > 0 }
        if (dailyActiveTime != null) {
            result.add(dailyActiveTime)
        }
    }
    return result
}
