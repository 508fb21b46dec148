/*
 * Carries one week's activity figures: done versus prescribed activities, active minutes, steps
 * and daily step averages, plus optional day plans, stars, heart-rate range and per-day
 * breakdowns. Of the lists, only heartRateRangeByWeekDayList can never be null.
 */
package weeksummary

import heartrate.model.DailyHeartRateRange
import heartrate.model.HeartRateRange
import app.schedule.DailyActiveTime
import app.schedule.WeekDayPlan

data class WeekSummary(
    val year: Int,
    val week: Int,
    val weekStart: String?,
    val weekEnd: String?,
    val weekDayPlans: List<WeekDayPlan>?,
    val weeklyActivityDone: Int,
    val weeklyActivityPrescribed: Int,
    val weeklyActiveTimeInMin: Int,
    val weeklyPrescribedTimeInMin: Int,
    val weeklyHeartRateRange: HeartRateRange?,
    val weeklyStepsDone: Int,
    val weeklyStepsPrescribed: Int,
    val dailyAverageStepsDone: Int,
    val dailyAverageStepsGoal: Int,
    val achievedStars: Int?,
    val activeTimeByWeekDayList: List<DailyActiveTime>?,
    val heartRateRangeByWeekDayList: List<DailyHeartRateRange>,
)
