/*
 * Holds the formatted texts and per-day lists for one week of movement progress, identified by
 * year and week number.
 */
package app.move.progress

import heartrate.model.DailyHeartRateRange
import app.schedule.DailyActiveTime

/**
 * Only achievedStarsText may be null. dailyProgressIndicators is a mutable ArrayList, so its
 * contents can change after the page is built.
 */
data class WeekSummaryPage(
    val year: Int,
    val week: Int,
    val title: String,
    val weeklyActivityDoneText: String,
    val dailyProgressIndicators: ArrayList<DailyProgressIndicator>,
    val weeklyActivityPrescribedText: String,
    val moveTimeDoneText: String,
    val moveTimePrescribedText: String,
    val weeklyStepsDoneText: String,
    val weeklyStepsPrescribedText: String,
    val dailyAverageStepsDoneText: String,
    val dailyAveragePrescribedText: String,
    val activeTimeText: String,
    val dailyActiveTimeList: List<DailyActiveTime>,
    val heartRateRangeLabel: String,
    val dailyHeartRateRangeList: List<DailyHeartRateRange>,
    val achievedStarsText: String?,

    )
